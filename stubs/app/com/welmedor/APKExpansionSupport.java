package com.welmedor;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the Play APK expansion-file support library, which no package registry serves:
 * only the members that ficheTechnique calls. It reads the main expansion zip,
 * main.&lt;mainVersion&gt;.&lt;package&gt;.obb in the app's OBB folder; patch files are not read.
 */
public class APKExpansionSupport {

    public static ZipResourceFile getAPKExpansionZipFile(Context context, int mainVersion, int patchVersion) {
        return new ZipResourceFile(new File(context.getObbDir(), "main." + mainVersion + "." + context.getPackageName() + ".obb"));
    }

    public static class ZipResourceFile {
        private final File zip;

        ZipResourceFile(File zip) {
            this.zip = zip;
        }

        /**
         * The bytes of the entry at path, or null when the expansion zip or that entry is missing.
         */
        public InputStream getInputStream(String path) throws IOException {
            if (!zip.exists()) {
                return null;
            }
            try (ZipFile zipFile = new ZipFile(zip)) {
                ZipEntry entry = zipFile.getEntry(path);
                return entry == null ? null : new ByteArrayInputStream(zipFile.getInputStream(entry).readAllBytes());
            }
        }
    }
}
