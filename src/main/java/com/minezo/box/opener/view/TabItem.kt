package com.minezo.box.opener.view

/**
 * Four bottom tabs; value is the index into TabLayout's text and icon lists and the number
 * Int.toTab maps back.
 */
enum class TabItem(
    val value: Int
) {
    /**
     * 开盒
     */
    TAB_TYPE_OPEN_THE_BOX(0),

    /**
     * 福利
     */
    TAB_TYPE_WELFARE(1),

    /**
     * 夺宝
     */
    TAB_TYPE_SEIZE_THE_TREASURED(2),

    /**
     * 我的
     */
    TAB_TYPE_ME(3)

}
