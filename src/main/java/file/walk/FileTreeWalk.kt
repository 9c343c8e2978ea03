/*
 * Walks a file tree lazily as a Sequence, always bottom-up and with no depth limit. Each iterator
 * keeps a stack of nodes, one for each directory being walked. computeNext asks the top node for
 * its next file and pops the node when it returns null. It pushes a new node for any subdirectory
 * returned instead of emitting it. A node returning its own directory marks that directory as
 * finished, so that directory is emitted. A root that is neither a directory nor a file yields
 * nothing.
 */
package file.walk

import java.io.File
import java.util.ArrayDeque

class FileTreeWalk(private val root: File) : Sequence<File> {
    private val direction: FileWalkDirection = FileWalkDirection.BOTTOM_UP
    private val maxDepth = Int.MAX_VALUE

    /**
     * Each call starts an independent walk from root, so the sequence can be iterated more than
     * once.
     */
    public override fun iterator(): Iterator<File> {
        return FileTreeIterator()
    }

    abstract class FileNode(val file: File) {
        abstract fun nextFile(): File?
    }

    internal abstract class DirectoryNode(rootDir: File) : FileNode(rootDir)

    private inner class FileTreeIterator : AbstractIterator<File>() {
        val stack: ArrayDeque<FileNode> = ArrayDeque<FileNode>()

        init {
            if (root.isDirectory) {
                this.stack.push(this.createNode(root))
            } else if (root.isFile) {
                this.stack.push(SingleFileNode(root))
            } else {
                this.done()
            }
        }

        fun createNode(file: File): DirectoryNode {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> {
                    DirectoryTopDownNode(file)
                }

                FileWalkDirection.BOTTOM_UP -> {
                    DirectoryVisitor(file)
                }
            }
        }

        /**
         * Example: if root lists a.txt and then sub, and sub holds b.txt, the walk emits a.txt,
         * then pushes sub and emits b.txt. It then emits sub when its node returns itself, and
         * then root. After that the empty stack gives null and ends the walk.
         */
        override fun computeNext() {
            var file: File? = null
            while (true) {
                val topNode = this.stack.peek()
                if (topNode == null) {
                    file = null
                    break
                }
                file = topNode.nextFile()
                if (file == null) {
                    this.stack.pop()
                } else {
                    // Emits the entry when it is the node's own directory, is not a directory, or
                    // the stack has reached maxDepth. Otherwise the loop descends into it.
                    if (file == topNode.file || !file.isDirectory ||
                        this.stack.size >= maxDepth
                    ) {
                        break
                    }
                    this.stack.push(this.createNode(file))
                }
            }

            if (file != null) {
                this.setNext(file)
            } else {
                this.done()
            }
        }

        private inner class DirectoryTopDownNode(rootDir: File) : DirectoryNode(rootDir) {
            private var rootVisited = false
            private var children: Array<File?>? = null
            private var childIndex = 0

            /**
             * Returns the directory first, then its listed children one by one. An unlistable or
             * empty directory ends right after itself.
             */
            override fun nextFile(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return file
                } else {
                    if (children != null && childIndex >= children!!.size) {
                        return null
                    }

                    if (children == null) {
                        children = file.listFiles()
                        if (children == null) {
                            return null
                        }
                        if (children!!.isEmpty()) {
                            return null
                        }
                    }

                    return children?.get(childIndex++)
                }
            }
        }

        private inner class SingleFileNode(rootFile: File) : FileNode(rootFile) {
            private var visited = false

            override fun nextFile(): File? {
                if (visited) {
                    return null
                } else {
                    visited = true
                    return file
                }
            }
        }

        private inner class DirectoryVisitor(rootDir: File) : DirectoryNode(rootDir) {
            private var rootVisited = false
            private var children: Array<File>? = null
            private var childIndex = 0
            private var childrenFetched = false

            /**
             * Lists children on the first call. If listing returns null, childrenFetched stops
             * retries and only the directory itself comes back. Children come before the
             * directory, which is what makes this node bottom-up.
             */
            override fun nextFile(): File? {
                if (!childrenFetched && children == null) {
                    children = file.listFiles()
                    if (children == null) {
                        childrenFetched = true
                    }
                }

                if (children == null || childIndex >= children!!.size) {
                    if (rootVisited) return null
                    else {
                        rootVisited = true
                        return file
                    }
                } else {
                    return children!![childIndex++]
                }
            }
        }
    }
}
