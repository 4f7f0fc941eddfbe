/*
 * A single shared holder for the value last accepted by any text input dialog.
 */
package unnamed;

public final class GameState {
    public static GameState instance = new GameState();
    public String inputValue;
}
