// Stand-in for a fragment special-effects controller (an obfuscated name in androidx.fragment.app that is no class of the served fragment 1.4.1).
package app.fragment;

public class EffectsController {
}
