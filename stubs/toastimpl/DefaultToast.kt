// Part of the toast library stand-in (see stubs/toast): the library's default toast style.
package toastimpl

import toast.ToastStyleBase

class DefaultToast : ToastStyleBase()
