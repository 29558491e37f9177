package com.evdatra.liangyuan.bean.home;

import java.util.List;

/**
 * One page of a host list.
 */
public class HostListBean {

    private List<ItemUserInfoBean> list;

    public List<ItemUserInfoBean> getList() {
        return list;
    }
}
