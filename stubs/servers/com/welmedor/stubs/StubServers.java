package com.welmedor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-ins for the two servers the app calls and that can't be had here, on one HTTPS server
 * bound to 127.0.0.1:443 with the self-signed certificate of stubs/data/server.p12 (the JVM's
 * hosts file points the code's host names at this machine):
 * <ul>
 * <li>the contact server, /catalogues/FO/scripts/: get_list_pays.php answers the JSON array of the
 * country names in countries.txt; send_mail_android_group.php appends the posted form to outbox.txt
 * and answers success, or answers 400 when a field is missing or empty;</li>
 * <li>the catalogue update server: /BI/BO/scripts_cron/webservice_maj_catalogue.php?date=D answers
 * "Mise a jour non disponible" when its catalogue date is not after D, else one JSON line naming
 * its two files, served under /BI/BO/catalogue/: FRAM.zip (the images of images/, entries
 * &lt;REF&gt;.jpg) and fram.db (the catalogue db given to it).</li>
 * </ul>
 */
public class StubServers {

    static final String[] CHAMPS = {"firstname", "lastname", "company", "country", "email", "app_name", "message"};
    static final String CATALOGUE_URL = "https://www.updates.example/BI/BO/catalogue/";

    /**
     * dataDir holds server.p12, countries.txt and images/; the outbox is written to outbox.
     */
    public static HttpsServer start(File dataDir, File outbox, String catalogueDate, File catalogueDb) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(dataDir, "server.p12"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/catalogues/FO/scripts/get_list_pays.php", ex -> {
            StringBuilder json = new StringBuilder("[");
            for (String pays : Files.readAllLines(new File(dataDir, "countries.txt").toPath(), StandardCharsets.UTF_8)) {
                if (!pays.isBlank()) {
                    json.append(json.length() > 1 ? "," : "").append(quote(pays.trim()));
                }
            }
            reply(ex, 200, json.append("]").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/catalogues/FO/scripts/send_mail_android_group.php", ex -> {
            Map<String, String> form = decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            StringBuilder ligne = new StringBuilder();
            for (String champ : CHAMPS) {
                String valeur = form.get(champ);
                if (valeur == null || valeur.isEmpty()) {
                    reply(ex, 400, ("{\"error\":\"missing " + champ + "\"}").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                ligne.append(champ).append('=').append(valeur.replace('\n', ' ')).append('\t');
            }
            Files.writeString(outbox.toPath(), ligne.append('\n'), StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            reply(ex, 200, "{\"result\":\"success\"}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/BI/BO/scripts_cron/webservice_maj_catalogue.php", ex -> {
            String depuis = decode(ex.getRequestURI().getRawQuery()).getOrDefault("date", "");
            if (catalogueDate.compareTo(depuis) <= 0) {
                reply(ex, 200, "Mise a jour non disponible\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String fichiers = "{\"fichier\":" + quote(CATALOGUE_URL + "fram.db") + ",\"images\":" + quote(CATALOGUE_URL + "FRAM.zip")
                    + ",\"date\":" + quote(catalogueDate) + "}";
            String reponse = "{\"errors\":" + quote("{\"result\":" + quote(fichiers) + "}") + "}\n";
            reply(ex, 200, reponse.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/BI/BO/catalogue/fram.db", ex -> reply(ex, 200, Files.readAllBytes(catalogueDb.toPath())));
        server.createContext("/BI/BO/catalogue/FRAM.zip", ex -> {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                for (File image : new File(dataDir, "images").listFiles()) {
                    out.putNextEntry(new ZipEntry(image.getName()));
                    out.write(Files.readAllBytes(image.toPath()));
                    out.closeEntry();
                }
            }
            reply(ex, 200, zip.toByteArray());
        });
        server.start();
        return server;
    }

    static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String quote(String texte) {
        return "\"" + texte.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static Map<String, String> decode(String query) {
        Map<String, String> valeurs = new LinkedHashMap<>();
        if (query != null) {
            for (String paire : query.split("&")) {
                int egal = paire.indexOf('=');
                if (egal > 0) {
                    valeurs.put(URLDecoder.decode(paire.substring(0, egal), StandardCharsets.UTF_8),
                            URLDecoder.decode(paire.substring(egal + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return valeurs;
    }

    /**
     * By hand (as root, for port 443): StubServers [catalogue date] [catalogue db], from the
     * project folder; stops with the process.
     */
    public static void main(String[] args) throws Exception {
        File data = new File("stubs/data");
        start(data, new File("target/outbox.txt"), args.length > 0 ? args[0] : "2099-01-01",
                new File(args.length > 1 ? args[1] : "target/assets/fram.db"));
        System.out.println("stand-in servers on https://127.0.0.1:443");
    }
}
