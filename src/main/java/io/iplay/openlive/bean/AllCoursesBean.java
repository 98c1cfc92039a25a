/*
 * Holds a two-level volume tree parsed from JSON: the top volume's id and name, and for each child
 * its own id and name. All of it is read through getters only.
 */
package io.iplay.openlive.bean;

import java.util.List;

/**
 * A top-level course volume with its sub-volumes; children must not be null (an empty list when
 * there are none).
 */
public class AllCoursesBean {
    private int id;
    private String name;
    private List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Has no children of its own, so the tree stops at the second level.
     */
    public static class ChildrenBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
