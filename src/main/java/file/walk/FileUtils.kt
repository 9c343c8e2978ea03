/*
 * Joins a child path onto a base directory unless the child already carries a root. resolve
 * measures the child's root prefix; any non-zero length returns the child unchanged. Otherwise
 * base and child are joined with one separator between them.
 */
package file.walk

import java.io.File

open class FileUtils protected constructor() {
    companion object {
        /**
         * Resolves [child] against [base]. A child that has a root of its own
         * (separator, network prefix or drive) is returned as a file of its own.
         */
        @JvmStatic
        fun resolve(base: File, child: String): File {
            val childFile = File(child)
            val path: String = childFile.path

            val indexOfFirstSeparatorChar: Int = path.indexOf(File.separatorChar, 0, false)

            // length of the child's root, 0 when the child is relative
            var pathLength = 0
            // A leading separator gives a root of 1. A leading pair followed by two names, as in
            // \\server\share\x on Windows, counts through the separator after the share (15 here),
            // or the whole path if there is no such separator.
            if (indexOfFirstSeparatorChar == 0) {
                pathLength = 1
                if (path.length > 1) {
                    if (path[1] == File.separatorChar) {
                        val indexOfSecondSeparatorChar: Int =
                            path.indexOf(File.separatorChar, 2, false)

                        if (indexOfSecondSeparatorChar >= 0) {
                            val indexOfThirdSeparatorChar: Int =
                                path.indexOf(File.separatorChar, indexOfSecondSeparatorChar + 1, false)

                            pathLength =
                                if (indexOfThirdSeparatorChar >= 0) indexOfThirdSeparatorChar + 1 else {
                                    path.length
                                }
                        }
                    }
                }
            } else if (indexOfFirstSeparatorChar > 0) {
                // A separator right after a colon, as in C:\x, gives a root of 3.
                if (path[indexOfFirstSeparatorChar - 1] == ':') {
                    pathLength = indexOfFirstSeparatorChar + 1
                }
            } else if (indexOfFirstSeparatorChar == -1 && path.endsWith(':')) {
                // A bare drive such as C: with no separator counts its whole length, here 2.
                pathLength = path.length
            }

            if (pathLength > 0) {
                return childFile
            }

            val p: String = base.toString()

            // For base /tmp and child a.txt a separator is inserted to give /tmp/a.txt. An empty
            // base, or one already ending in a separator, is concatenated directly.
            return if ((p.isEmpty() || p.endsWith(File.separatorChar))) {
                File(p + childFile)
            } else {
                File(StringBuilder(p).append(File.separatorChar).append(childFile).toString())
            }
        }
    }
}
