package app.game;

/**
 * Holds a reference to the game fragment.
 */
public class ScreenBinding implements GameCallback {
    /**
     * Set once in the constructor, so the binding never points to another fragment.
     */
    public final GameFragment screen;

    public ScreenBinding(GameFragment s) {
        this.screen = s;
    }

}
