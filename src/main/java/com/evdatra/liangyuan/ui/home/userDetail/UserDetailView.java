/*
 * Callbacks that a user profile screen implements. Of these, UserDetailPresenter calls only
 * attentionSuccess and attentionError.
 */
package com.evdatra.liangyuan.ui.home.userDetail;

import com.evdatra.liangyuan.bean.home.UserDetailExtraBean;
import com.evdatra.liangyuan.bean.home.UserDetailsBean;

/**
 * A screen showing a user, as UserDetailPresenter reports to it.
 */
public interface UserDetailView {

    void getUserDetailData(UserDetailsBean userDetailsBean);

    void showUserDetailError(String message);

    void getExtraData(UserDetailExtraBean userDetailExtraBean);

    void showExtraError(String message);

    /**
     * liked is the integer the follow request returned.
     */
    void attentionSuccess(int liked);

    /**
     * message is the server's message or the exception's message, and the exception's message may
     * be null.
     */
    void attentionError(String message);
}
