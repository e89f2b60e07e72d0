// Stand-in for Glide's single request (its lock and status are private in the served Glide 4.16).
package app.request;

import com.bumptech.glide.request.Request;

public abstract class SingleRequest implements Request {
    public final Object requestLock = new Object();
    public int status;
}
