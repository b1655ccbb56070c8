/*
 * When run, delivers the stored message to the task's target, reading the target only at run time.
 */
package ads.core;

public final class ScheduledDelivery implements TaskRunnable {

  public final DeliveryTask task;
  public final DeliveryMessage message;

  public ScheduledDelivery(DeliveryTask task, DeliveryMessage message) {
    this.task = task;
    this.message = message;
  }

  @Override
  public final void run() {
    DeliveryTask task = this.task;
    DeliveryMessage message = this.message;
    task.target.deliver(message);
  }
}
