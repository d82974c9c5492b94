/* Stand-in for Luban's CompressionPredicate (top.zibin.luban, 1.1.x): false keeps an image uncompressed. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
