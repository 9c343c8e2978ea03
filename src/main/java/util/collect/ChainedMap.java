/*
 * Singly linked chain of key/value nodes behind a head node that holds no entry, printed as
 * name{key=value, ...}.
 */
package util.collect;

import java.util.Arrays;

/**
 * 链形结构，tail 指向尾结点，</p>
 * toString 输出 name{key=value, ...}
 */
public final class ChainedMap {

    public final String name;

    /** 头结点不代表任何值 */
    public final Node head = new Node();

    /** 尾结点（初始等同于头结点），指向队列最后一个结点（可能是头结点） */
    public Node tail = head;

    /**
     * 结点
     */
    public static class Node {

        public Node next;
        public String key;
        public Object value;

    }

    /**
     * 结点的一种特殊类型
     */
    public static final class HeadNode extends Node {}

    public ChainedMap(String name) {
        this.name = name;
    }

    /**
     * Printing starts after head, so the head node is never shown, and a null key prints only the
     * value. An array value is wrapped, passed through Arrays.deepToString and stripped of its
     * outer brackets, so int[]{1, 2} prints as [1, 2].
     */
    @Override public final String toString() {

        StringBuilder builder = new StringBuilder(32);
        builder.append(name).append('{');
        Node node = head.next;
        boolean trailingComma = false;
        while (node != null) {
            Object value = node.value;
            boolean isHead = node instanceof HeadNode;
            builder.append(trailingComma ? ", " : "").append(node.key != null ? node.key + '=' : "")
            .append(value != null && value.getClass().isArray() ? Arrays.deepToString(new Object[] { value }).substring(1, Arrays.deepToString(new Object[] { value }).length() - 1) : value)
            ;
            trailingComma = true;
            node = node.next;
        }
        return builder.append('}').toString();
    }

}
