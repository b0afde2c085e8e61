package zenvivel.zalrodor.net.mylibrary;

/**
 * The phone makers whose push channels the library knows; a SysType's name is what
 * PushUtils.getPlatformType compares.
 */
public class SystemUtil {

    public enum SysType {
        XiaoMi,
        HuaWei,
        Vivo,
        Oppo,
        Other
    }
}
