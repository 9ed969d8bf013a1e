/*
 * Covers the camera-gated barcode scanner reached from the drawer of MainActivity and of
 * ficheTechnique. Each path clicks nhSCAN, answers the runtime permission request by calling
 * onRequestPermissionsResult with the request code the shadow recorded, then checks whether
 * CodeBarScanner was started. scanned() builds the zxing Result that handleResult receives, so
 * decoding is bypassed and only the lookup of the code text is exercised. A known code opens the
 * sheet and finishes the scanner; an unknown one shows an alert and leaves it scanning.
 */
package com.welmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends AppTest {

    /**
     * Only the text and the EAN_13 format are set; raw bytes and result points are null, since
     * only the code text matters to these tests.
     */
    static Result scanned(String code) {
        return new Result(code, null, null, BarcodeFormat.EAN_13);
    }

    @Test
    public void drawerScanAsksForTheCameraThenScansAGencodeToItsSheet() {
        MainActivity main = home();
        main.navHeader.findViewById(R.id.nhSCAN).performClick();
        // Robolectric records the permission request as a started intent with the
        // request-permissions action; reading it also removes it from the queue, leaving the
        // scanner as the next started intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // The grant is set on the shadow application as well as passed in the callback, so any
        // later permission check agrees with the result given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        CodeBarScanner scanner = follow(main, CodeBarScanner.class);

        scanner.handleResult(scanned("3286500010018"));
        assertEquals("OL1001", started(scanner, ficheTechnique.class).getStringExtra("REF_FILTRE"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void heldPermissionOpensTheScannerAtOnceAndUnknownCodesKeepScanning() {
        // With the camera granted before home() is built, scan() opens the scanner without any
        // request round-trip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home();
        main.scan(main.navHeader.findViewById(R.id.nhSCAN));
        CodeBarScanner scanner = follow(main, CodeBarScanner.class);
        assertEquals("Scan", text(scanner.findViewById(R.id.textGrandTitre), R.id.textGrandTitre));

        scanner.handleResult(scanned("0000000000000"));
        assertEquals("Unknown gencod.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void deniedPermissionOpensNothing() {
        MainActivity main = home();
        main.navHeader.findViewById(R.id.nhSCAN).performClick();
        // Drains the permission-request intent so the final assertNull sees only what the denial
        // itself started.
        shadowOf(main).getNextStartedActivity();
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void scanFromTheSheetsDrawerOpensTheScannerOnceGranted() {
        ficheTechnique sheet = SheetTest.sheet("OL1001");
        sheet.navHeader.findViewById(R.id.nhSCAN).performClick();
        // Clears the sheet's queued intents, the permission request among them, so started() finds
        // the scanner.
        shadowOf(sheet).clearNextStartedActivities();
        sheet.onRequestPermissionsResult(shadowOf(sheet).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        started(sheet, CodeBarScanner.class);
    }

    @Test
    public void refusedCameraOnTheSheetIsNotTakenForTheStorageRequest() {
        ficheTechnique sheet = SheetTest.sheet("OL1001");
        // The sheet asks for a storage permission while loading; that request code is kept to
        // answer it separately after the camera denial.
        int storage = shadowOf(sheet).getLastRequestedPermission().requestCode;
        sheet.navHeader.findViewById(R.id.nhSCAN).performClick();
        sheet.onRequestPermissionsResult(shadowOf(sheet).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // No toast after the camera denial shows the two request codes are told apart; answering
        // the storage code afterwards is what produces the storage toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        sheet.onRequestPermissionsResult(storage,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
    }
}
