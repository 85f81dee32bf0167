// Stand-in for the game-engine bridge (a Unity/JS UnitySendMessage call). A VPN app hosts no game
// engine, so a message is only logged.
package app.bridge;

import app.ads.Logger;

public class GameBridge {
    public static void sendMessage(String target, String method, String msg) {
        Logger.log("GameBridge " + target + "." + method + "(" + msg + ")");
    }
}
