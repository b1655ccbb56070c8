/*
 * Immutable grouping of a request target, its payload, its callback and a retry count.
 */
package ads.core;

public final class PendingRequest {
  public final RequestTarget request;
  public final Object payload;
  public final RequestCallback callback;
  public final int retryCount;

  public PendingRequest(RequestTarget request, Object payload, RequestCallback callback, int retryCount) {
    this.request = request;
    this.payload = payload;
    this.callback = callback;
    this.retryCount = retryCount;
  }
}
