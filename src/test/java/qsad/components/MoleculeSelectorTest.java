package qsad.components;

import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.all;
import static qsad.TestSupport.choose;

import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextArea;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * The molecules come over HTTP from molecules.example, which the test's
 * hosts file (the surefire argLine) points at this machine.
 */
public class MoleculeSelectorTest {

    @Test
    public void moleculesAreReadOverHttpAndShown() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/Data/pdbfiles/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/Data/pdbfiles/".length());
            byte[] body = Files.readAllBytes(Paths.get("pdb_files", name));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            MoleculeSelector.main(new String[0]);
            Frame f = null;
            for (Frame g : Frame.getFrames()) if (g.isShowing() && "Molecule Editor".equals(g.getTitle())) f = g;
            Choice molecules = all(f, Choice.class).get(0);
            TextArea text = all(f, TextArea.class).get(0);
            choose(molecules, molecules.getItemCount() - 1);                 // hcl.pdb
            assertTrue(text.getText(), text.getText().startsWith("Hydrogen chloride"));
            assertTrue(text.getText().contains("\tCl: "));
            choose(molecules, 2);                                             // co2.pdb
            assertTrue(text.getText(), text.getText().startsWith("Carbon dioxide"));
            assertTrue(text.getText().split("\tO: ", -1).length == 3);
            f.dispose();
        } finally {
            server.stop(0);
        }
    }
}
