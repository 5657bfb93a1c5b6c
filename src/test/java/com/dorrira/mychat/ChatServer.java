/*
 * Starts the Node server script under stubs/server as a child process for one test, and exposes
 * the ports it picked, a private copy of its board file and the lines it writes to stderr. The
 * constructor blocks until the script's first stdout line reports readiness. A daemon thread keeps
 * draining stderr into the log, which received and logged search. close ends the process and
 * deletes the board copy.
 */
package com.dorrira.mychat;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The chat server stand-in (stubs/server) on free ports of this machine, for one test. Its board
 * is a copy the test may edit; what it received is read from its log.
 */
public class ChatServer implements AutoCloseable {

    public final int port;
    public final int nodePort;
    public final File board;
    private final Process process;
    /**
     * Filled by the reader thread and read by test threads, hence the synchronized wrapper.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public ChatServer(String... extraArgs) throws IOException {
        File stub = new File(System.getProperty("user.dir"), "stubs/server");
        board = File.createTempFile("board", ".json");
        Files.copy(new File(stub, "board.json").toPath(), board.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Port 0 for both listeners lets the script choose free ports, which it reports in its
        // ready line; extraArgs come after these fixed options.
        List<String> command = new ArrayList<>(Arrays.asList("node", new File(stub, "server.js").getPath(),
                "--port", "0", "--node-port", "0", "--data", new File(stub, "users.json").getPath(),
                "--board", board.getPath(), "--files", new File(stub, "files").getPath()));
        command.addAll(Arrays.asList(extraArgs));
        process = new ProcessBuilder(command).start();
        Thread logReader = new Thread(() -> {
            try (BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
                for (String line; (line = err.readLine()) != null; )
                    log.add(line);
            } catch (IOException ignored) {
            }
        });
        logReader.setDaemon(true);
        logReader.start();
        // The line must look like "READY 4100 4101": the second field becomes port and the third
        // nodePort. Null means stdout closed before the script was ready.
        String ready = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (ready == null || !ready.startsWith("READY "))
            throw new IOException("server stand-in did not start: " + log);
        String[] ports = ready.split(" ");
        port = Integer.parseInt(ports[1]);
        nodePort = Integer.parseInt(ports[2]);
    }

    /**
     * Whether the server got the command from the user.
     */
    public boolean received(String code, int uin) {
        // Only an exact whole-line match counts, so code and uin must be formatted as the script
        // writes them.
        return logged("<- " + code + " uin " + uin);
    }

    public boolean logged(String line) {
        synchronized (log) {
            return log.contains(line);
        }
    }

    @Override
    public void close() {
        process.destroy();
        board.delete();
    }
}
