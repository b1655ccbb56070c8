package app.game;

/**
 * What the board view reports to: the screen that holds it (ScreenBinding).
 */
public interface GameCallback {
}
