// Stand-in for a hosted fragment (library internal, not served).
package app.fragment;

public class HostedFragment {
}
