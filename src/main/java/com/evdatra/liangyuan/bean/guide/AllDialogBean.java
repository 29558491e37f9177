package com.evdatra.liangyuan.bean.guide;

import java.util.List;

/**
 * The dialogs the home screen may show, in order.
 */
public class AllDialogBean {

    private List<ShowListDTO> show_list;

    public List<ShowListDTO> getShow_list() {
        return show_list;
    }

    /** A dialog type: shown at all (show 1), and whether at once (trigger_num 0) or on a later trigger. */
    public static class ShowListDTO {
        private String type;
        private int show;
        private int trigger_num;

        public String getType() {
            return type;
        }

        public int getShow() {
            return show;
        }

        public int getTrigger_num() {
            return trigger_num;
        }
    }
}
