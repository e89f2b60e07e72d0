// Stand-in for a Google Mobile Ads ad listener (not served).
package callbacks;

public interface AdListener {
    void K1();

    void T();

    void X();

    void a();

    void c();

    void t(int code);
}
