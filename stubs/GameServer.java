// Stand-in for the game's server, not the real one: it listens on this machine
// and prints each chat line that a client sends (DataOutputStream.writeUTF).
// Run with: java stubs/GameServer.java [port]   (default 5555, the game's default)
import java.io.DataInputStream;
import java.io.EOFException;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5555;
        ServerSocket server = new ServerSocket(port);
        System.out.println("Game server stand-in listening on port " + port);
        while (true) {
            Socket client = server.accept();
            DataInputStream in = new DataInputStream(client.getInputStream());
            try {
                while (true) {
                    System.out.println(in.readUTF());
                }
            }
            catch (EOFException ex) {
            }
            client.close();
        }
    }
}
