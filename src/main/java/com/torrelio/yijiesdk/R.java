package com.torrelio.yijiesdk;

/**
 * 应用程序的R资源类，定为只读
 */
public final class R {

	/**
	 * 属性资源类
	 */
	public static final class attr {
	};

	/**
	 * 图片资源类
	 */
	public static final class drawable {
		public static final int app_banner = 0x7f020000;
		public static final int app_icon = 0x7f020001;
	};

	/**
	 * 字符串资源类
	 */
	public static final class string {
		public static final int app_name = 0x7f030000;
		public static final int zy_class_name = 0x7f030001;
	};

	/**
	 * 样式资源类
	 */
	public static final class style {
		public static final int UnityThemeSelector = 0x7f040000;
	};
};
