package unnamed;

public final class ResourceLoader {

    // Hands the loaded settings to the parts that use them.
    public static void init(Settings settings) {
        // MainCanvas must already be constructed, or gameView is null here.
        MainCanvas.gameView.panel.settings = settings;
        ChatBox.getInstance().settings = settings;
    }
}
