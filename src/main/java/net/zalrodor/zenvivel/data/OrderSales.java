package net.zalrodor.zenvivel.data;

/**
 * 
 * 订单中包含的活动信息
 *
 */
public class OrderSales {
	/** 活动名 */
	public String title;
	/** 活动内容*/
	public String content;
	/** 详细描述*/
	public String desc;
	/** 是否获得奖品*/
	public boolean check=false;
	/**
	 * Plain double with no unit fixed here; it stays 0.0 when unset.
	 */
	public double money;
	/** 没有图片显示的标识*/
	public boolean noImg=false;
}
