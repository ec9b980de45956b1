// Stand-in for Glide's RequestManager: a(url) starts an image request (Glide's load).
package b.c.a;

public class RequestManager {
    public d_2 a(String url) {
        return new d_2(url);
    }
}
