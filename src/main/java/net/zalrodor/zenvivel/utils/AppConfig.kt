/*
 * Holds fixed configuration strings for the payment and account-opening flow. These are an
 * application ID, endpoint URLs for merchant signing, the open API and an account-opening H5 page,
 * two RSA public keys stored as Base64 text, two page-type literals, a sealed request parameter
 * and an empty default. Every member is a read-only val on a singleton object, set once when the
 * object is first accessed and never reassigned. The object has no methods, so callers read these
 * values directly. The keys are bare Base64 with no header lines and must be decoded before they
 * can be turned into key objects. The sealedData value ends with a newline that is part of the
 * string.
 */
package net.zalrodor.zenvivel.utils

/**
 *  配置
 */
object AppConfig {
    /**
     * 商户平台注册的应用ID
     */
    val appId = "<CCB_APP_ID>"
    /**
     * 商户签约接口
     */
    val merchantSignUrl = "https://grey.fuelapp.example/getMerchantSign"

    /**
     * 建行请求RSA公钥
     */
    val rsaPublicKey =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArAxNUgj+7RnGZZFVPhelrQKkyaS+iUpqGCB1+ahORjpi2YqsPGLsLA3+N3Cp2eCiAznagpDfvu6pUkP1RVklwY4wnJvf/vkN5FYoWlFsBEnXXQ5UqTk0lPAlsUqQtpKrA8h+JS6N4wvaAKZlg7lgK5WwYw1NYivPv6GSDkLtZ86yB0dkHukMbtJAc0S+/6FDXm2unL1S5rzaOmBwy5eQ6+hoxFD7aW9bMhxwxUw5Hg+upPcBRfQJBqJVDPV+doUaDRPyEUxTtUL21JHVKBhghTf0FwoubsTvnjAyurQEJirbs3KkYWSM8fEZQ+UcLqTNU4qQsBjtU0bWGsrbX+WIlQIDAQAB"

    /**
     * 第二个公钥
     */
    val secondRsaPublicKey =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgQ6fYsQ+KBx4wVGbsGV1uaCLpZaLMUZRoawliWrUsW59DbIRhq600LOsV5/ogW7M4ZM9wEu2mXyPVP+QOgu1a0liCxfyvpue4F10TDBmCRO3OAE8rq3TkHS+cl1Q1XUSUkzr8jXLesEcaUZY91EUCI6PfAi9B9IRmPN6zB4kNw+6oLoJXAcr/vMOkWlFBchWRKa1PCYVTVEGEKiiHURfPan7VJ1KvlLmp5IPquF58OfspZWlAxrcZWDCqYnywuPhyF3s3kF3pKV4vF6LReVwA1VmZjP86PwvKn3BuEnie0PD79rws1IkIGclXR6MSFgIhLaLQFLNS/unSYADm/jQ2QIDAQAB"
    /**
     * 新版签约显示生产地址
     */
    val openApiBaseUrl = "https://open.ccb.com/api/android/"
    /**
     * 建行钱包开户H5页面 (the app's own page, on the same placeholder host as merchantSignUrl)
     */
    val openAccountH5URL = "https://grey.fuelapp.example/openAccount"
    /**
     * 建行的静态常量
     */
    val digitalAccountWallet = "DigtAccWlt"
    /**
     * Kept with digitalAccountWallet as a fixed, case-sensitive literal. Every reader of these
     * constants gets exactly this text, so a change to spelling or case reaches every use at once.
     */
    val comPage = "ComPage"
    /**
     * 建行get请求参数
     */
    val sealedData =
        "8PPrlOYWm4b/JAx2cGVhkroEB7C3/5KqY8xIbDwLKKLhwL7ye+mdVXHvAS05xmkAbEpE9EKyXjbJS5bcyC6bkeVcBHwZBBY64WElDqzMilj/TWFPQO0uekuwKiVGOLiOPDg2+blX9XYA+soTo10+heFNJG36eQPMcxZuDG6uJd6YibXvlKNpHygYm+hwxf4ACoFtSQQQkPahKxv/GZIgh4352GkqxC1wNfqHEUYQ88KkRbw6VcSTjG9Py6/5NN8AkzWvLfGQXuwTM8qtL42X44cKlEjcsmBWWp1Fcxf8ylEnONgWg2DVg7WVzpcSV3ClZeSGGmbHu/57R6K/wCrcj2/UCgdk/4+Rs4sx8/XJxSvmG39TURArAGdsXwBxygv11RB0N/PmS/YVSd3hgsCGdsoN8smzQqmpz+UJzpLbkVUPEcplLuJBXS7Vra3A2iYigM8/+IDrAG+e8Pgqbja6IzS342MrNB3vARomD46dzW4PtksAxImRjt/83H5naWrvH1xOMXgdX91QUn8nTPz1nYdZrQe5kdlOXxiQhm9Fs6e1Ei8pAlRVEhdG8a8Pq6lWN9Lc56GllkKaCeR8KiEi5F4pw42E7BWYUFNeBS2hbe5y5i9lsa8G9+hGqMFZUgjyf05nM7WOPZzKSNCceSkT0oycUeUMCUVCZvwm0yCvuNDMoG9JOSjVl3j/2C08KVuw987PATQGuSewbaFXdhrpASIM3LRAmcW3N3PqRKNP968VsxJaWqWsMVGV06vODGh60hTy5CDLV9HF0VH0J1LhcQhikxohYkc1U0+rSeKweRHVSKWbGXVBh6TKNqr9SxHDmcwgB9rhaJe5pAvOaJBM9ctT77vuFRF8+zuP0uXTI6T4RE96qopJEbDCNUXtiuIrwffGW6jBPnW4G5rteukuuurgcQxrLlZDFFsXwV9+IF+HoRBUw3ry0JpxN38t9TbVr09sa33Da+3ZobtMHwSjLGfs6cWnc1tA5KKSRTot/KwZcMZ7hof31EyyN9SDpFmD4reDFniEKIOSJV4TNM7zd1FGgr6Sl3YW4m6MUUFFtNCKTfFWOo5lYMQwGBNG9jJYrxcA6QyHtcWWiW2jP6FEbtM41hgLbZqfXWmqVR+tZOufVF6WJJbgpflMH9Uej1YcXR0CGtDT9cufNTlgL+4on8w5aDcwIHuaGwrXvEa5q9sUY5nCzPjWKVGlPIPbMUOxrgV+8QlwwlReOMWmZII7eo5R7cvn8drEQgxygOmddCOwnxJ0QXZhXCPbXdR3h1H2QUUnBoZXA77rOTY05b9CYCXC0pS1NoLSba5Y15UUzgs=\n"
    /**
     * 默认值
     */
    val defaultValue = ""
}
