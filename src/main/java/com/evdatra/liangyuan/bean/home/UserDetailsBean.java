package com.evdatra.liangyuan.bean.home;

/**
 * A user's profile details.
 */
public class UserDetailsBean {
}
