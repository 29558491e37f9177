/* Stand-in for Luban (see top.zibin.luban.Luban): which files to compress. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
