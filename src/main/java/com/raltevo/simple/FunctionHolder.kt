package com.raltevo.simple

/**
 * 提供恒等函数和相等性函数的静态引用
 */
object FunctionHolder {

    /**
     * 恒等函数，原样返回输入值
     */
    object IdentityFunction : Function1<Any?, Any?> {
        /**
         * 调用恒等函数，直接返回输入参数
         *
         * @param value 输入值
         * @return 相同的输入值
         */
        override fun invoke(value: Any?): Any? {
            // Returns the same reference; nothing is copied.
            return value
        }
    }

    /**
     * 相等性函数，比较两个对象是否相等
     */
    object EqualsFunction : Function2<Any?, Any?, Boolean> {
        /**
         * 比较两个对象是否相等，使用对象的equals方法
         *
         * @param a 第一个对象
         * @param b 第二个对象
         * @return 如果两个对象相等返回true，否则返回false
         */
        override fun invoke(a: Any?, b: Any?): Boolean {
            // Null-safe: two nulls are equal, a null and a non-null are unequal, otherwise
            // a.equals(b) decides.
            return a == b
        }
    }

    /**
     * 恒等函数的单例实例
     */
    @JvmField
    val identityFunction: IdentityFunction = IdentityFunction

    /**
     * 相等性函数的单例实例
     */
    @JvmField
    val equalsFunction: EqualsFunction = EqualsFunction
}
