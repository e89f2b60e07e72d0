// Stand-in for Guava's listenable future (of the obfuscated copy the code names; not the served API).
package c5;

public interface a_2 extends java.util.concurrent.Future<Object> {
}
