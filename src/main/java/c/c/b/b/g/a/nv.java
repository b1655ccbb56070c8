package c.c.b.b.g.a;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class nv implements a32 {
  public ScheduledFuture<?> c_4;
  // Time at which the pending task is due, read from the clock.
  public long d = -1L;
  // Delay left for the task when it was cancelled on pause, or -1 if nothing was cancelled.
  public long e = -1L;
  public Runnable f = null;
  // Whether scheduling is currently paused.
  public boolean g = false;
  public final ScheduledExecutorService a;
  public final c.c.b.b.d.o.a_2 b;

  public nv(ScheduledExecutorService executor, c.c.b.b.d.o.a_2 clock) {
    super();
    this.a = executor;
    this.b = clock;
    c.c.b.b.a.u.q.B.f.a(this);
  }

  /**
   * true resumes scheduling and false pauses it.
   */
  @Override
  public final void a(boolean connectivity) {
    if (connectivity) {
      this.b();
      return;
    }

    this.a();
  }

  public final synchronized void b() {
    if (this.g) {
      // Reschedules only when delay was left and the future was cancelled on pause. A task already
      // due at pause is not run again.
      if ((this.e > 0L) && (this.c_4 != null) && this.c_4.isCancelled()) {
        this.c_4 = this.a.schedule(this.f, this.e, TimeUnit.MILLISECONDS);
      }

      this.g = false;
    }
  }

  /**
   * This does not check g, so a task scheduled while paused still runs.
   */
  public final void a(int delayMillis, Runnable task) {
    synchronized (this) {
      this.f = task;
      this.d = ((c.c.b.b.d.o.c_2) this.b).b() + (long) delayMillis;
      this.c_4 = this.a.schedule(task, (long) delayMillis, TimeUnit.MILLISECONDS);
    }
  }

  public final void a() {
    synchronized (this) {
      if (!this.g) {
        if ((this.c_4 != null) && !this.c_4.isDone()) {
          this.c_4.cancel(true);
          // A task due at 5000 and paused at 3800 leaves 1200, which is rescheduled for 1200 ms on
          // resume.
          this.e = this.d - ((c.c.b.b.d.o.c_2) this.b).b();
        }
        else {
          this.e = -1L;
        }

        this.g = true;
      }
    }
  }
}
