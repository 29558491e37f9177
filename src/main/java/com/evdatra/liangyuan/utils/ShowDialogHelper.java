package com.evdatra.liangyuan.utils;

import com.evdatra.liangyuan.bean.guide.AllDialogBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The home dialogs kept for a later trigger, by type.
 */
public class ShowDialogHelper {

    public static Map<String, AllDialogBean.ShowListDTO> extraDialogMap = new HashMap<>();
}
