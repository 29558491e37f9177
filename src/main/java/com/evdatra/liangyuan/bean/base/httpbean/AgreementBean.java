package com.evdatra.liangyuan.bean.base.httpbean;

/**
 * The platform's agreements; sys_rule_url is the chat rules page.
 */
public class AgreementBean {

    public PolicyInfo policy_info;

    public static class PolicyInfo {
        public LinkBean sys_rule_url;
    }

    public static class LinkBean {
        public String name;
        public String link_url;
    }
}
