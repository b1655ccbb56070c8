/*
 * Starts a background thread that queues two tasks on the UI thread back to back. The first
 * disables the fragment's retry and next buttons; the second enables retry, next and home. They
 * are posted with no delay between them, so they run in that order.
 */
package app.game;

public class ToggleButtonsTask implements Runnable {

    public final GameFragment owner;

    public ToggleButtonsTask(final GameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        owner.retryButton.setEnabled(false);
                        owner.nextButton.setEnabled(false);
                    }
                });
                owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        owner.retryButton.setEnabled(true);
                        owner.nextButton.setEnabled(true);
                        owner.homeButton.setEnabled(true);
                    }
                });
            }
        }).start();
    }
}
