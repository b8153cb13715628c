package com.ps.virtualcall.util

/** A choice of a drop-down menu (TextMenu): what it shows, and the value it stands for. */
sealed class MenuOption<T>(val label: String, val value: T)

/** IncomePage's channel: the letter NumberSpeechAudio takes for its prefix clip. */
class AccountSelection(label: String, val option: String) : MenuOption<String>(label, option) {
    val isWechat: Boolean
        get() = option == "W"

    companion object {
        val accounts = arrayOf(AccountSelection("微信", "W"), AccountSelection("支付宝", "Z"))
        val options = accounts.toList()
    }
}

/** The dark-mode choice of the mine tab: null follows the system. */
class DarkModeOption(label: String, value: Boolean?) : MenuOption<Boolean?>(label, value) {
    companion object {
        val options = listOf(DarkModeOption("跟随系统", null), DarkModeOption("开启", true), DarkModeOption("关闭", false))
        val darkModeOptions = lazy { options.toTypedArray() }
    }
}
