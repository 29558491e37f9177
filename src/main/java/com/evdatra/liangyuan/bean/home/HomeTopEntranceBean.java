package com.evdatra.liangyuan.bean.home;

import java.util.List;

/**
 * The entrances at the top of the home screen.
 */
public class HomeTopEntranceBean {

    private List<HomeTopTabBean> list;

    public List<HomeTopTabBean> getList() {
        return list;
    }
}
