package com.evdatra.liangyuan.bean.home;

/**
 * The extra parts of a user's profile.
 */
public class UserDetailExtraBean {
}
