// Stand-in for the app's two ZeroC Ice servers, which can't be had here: ZenvivelServer (identity
// "zenvivelClient", port 10002 in data/IceBase) and UserMessageServer ("userMessageClient", port
// 10006), served on 127.0.0.1 from the in-memory IceState seeded by stubs/server/data/ice-seed.json.
// Tests start it in-process (port 0 picks free ports) and call pointClientsHere(), which sets the
// settings data/IceBase reads, so the app's clients reach it instead of the fixed hosts.
package stubs.server.ice;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class IceStandIn {

    public static final String HOST = "127.0.0.1";

    private final IceState state;
    private final Ice.Communicator communicator;
    private final int presentPort;
    private final int userMessagePort;

    private IceStandIn(IceState state, int presentPort, int userMessagePort) {
        this.state = state;
        communicator = Ice.Util.initialize();
        try {
            Ice.ObjectAdapter present = communicator.createObjectAdapterWithEndpoints("ZenvivelServer",
                    "tcp -h " + HOST + " -p " + presentPort);
            present.add(new ZenvivelServant(state), Ice.Util.stringToIdentity("zenvivelClient"));
            present.activate();
            Ice.ObjectAdapter userMessage = communicator.createObjectAdapterWithEndpoints("UserMessageServer",
                    "tcp -h " + HOST + " -p " + userMessagePort);
            userMessage.add(new UserMessageServant(state), Ice.Util.stringToIdentity("userMessageClient"));
            userMessage.activate();
            this.presentPort = port(present);
            this.userMessagePort = port(userMessage);
        } catch (RuntimeException e) {
            communicator.destroy();
            throw e;
        }
    }

    private static int port(Ice.ObjectAdapter adapter) {
        return ((Ice.IPEndpointInfo) adapter.getEndpoints()[0].getInfo()).port;
    }

    /** Starts both servers; a port of 0 takes a free one. */
    public static IceStandIn start(Path seedFile, int presentPort, int userMessagePort) throws IOException {
        return new IceStandIn(IceState.load(seedFile), presentPort, userMessagePort);
    }

    /** The seed file in this checkout: stubs/server/data/ice-seed.json under the working directory. */
    public static Path defaultSeed() {
        return Paths.get("stubs", "server", "data", "ice-seed.json");
    }

    /** Points data/IceBase.getAddress (both endpoints) at this stand-in. */
    public IceStandIn pointClientsHere() {
        System.setProperty("zenvivel.ice.host", HOST);
        System.setProperty("zenvivel.ice.port.present", String.valueOf(presentPort));
        System.setProperty("zenvivel.ice.port.usermessage", String.valueOf(userMessagePort));
        return this;
    }

    public IceState state() {
        return state;
    }

    public int presentPort() {
        return presentPort;
    }

    public int userMessagePort() {
        return userMessagePort;
    }

    public void stop() {
        communicator.destroy();
    }

    /** Args: [seed file] [ZenvivelServer port, default 10002] [UserMessageServer port, default 10006]. */
    public static void main(String[] args) throws IOException {
        Path seed = args.length > 0 ? Paths.get(args[0]) : defaultSeed();
        int present = args.length > 1 ? Integer.parseInt(args[1]) : 10002;
        int userMessage = args.length > 2 ? Integer.parseInt(args[2]) : 10006;
        IceStandIn server = start(seed, present, userMessage);
        System.out.println("Ice stand-in on " + HOST + ": ZenvivelServer " + server.presentPort()
                + ", UserMessageServer " + server.userMessagePort());
        server.communicator.waitForShutdown();
    }
}
