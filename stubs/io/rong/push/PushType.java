/* Stand-in for RongCloud push (io.rong.push), which no registry serves: the push channels. */
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, OPPO, VIVO
}
