/*
 * Wraps a nested switch setting in three levels: FlutterSwitchBean holds a Switch, whose newPage
 * is a SwitchFilter carrying a filterPage list and an open value. Any level is null when unset.
 */
package net.zalrodor.zenvivel.model;

import java.util.List;

public class FlutterSwitchBean {

    private Switch data;

    public Switch getData() {
        return data;
    }

    public void setData(Switch data) {
        this.data = data;
    }

    public static class Switch {

        private SwitchFilter newPage;

        public SwitchFilter getNewPage() {
            return newPage;
        }

        public void setNewPage(SwitchFilter newPage) {
            this.newPage = newPage;
        }

        public static class SwitchFilter {

            private List<String> filterPage;
            /**
             * A boxed Integer, so it is null when absent. The test open == 1 unboxes it and throws
             * NullPointerException on null, while Integer.valueOf(1).equals(open) returns false.
             */
            private Integer open;

            public List<String> getFilterPage() {
                return filterPage;
            }

            public void setFilterPage(List<String> filterPage) {
                this.filterPage = filterPage;
            }

            public Integer getOpen() {
                return open;
            }

            public void setOpen(Integer open) {
                this.open = open;
            }
        }
    }
}
