/*
 * Defines a mutable record of four strings for one video entry (a media address, a preview picture
 * address, a display title and a time label) and supplies a fixed catalogue of these records.
 * getList builds a new ArrayList on each call and fills it with 21 instances through the
 * four-argument constructor, so each entry's position in the list is its order in the code. The
 * fields are public and also reachable through getters and setters, so both routes read and change
 * the same state of an instance. Nothing is loaded from storage or the network here; every value
 * is a literal string.
 */
package com.zalratec.basdo.study.entity;

import java.util.ArrayList;

/**
 * Plain holder with no validation and no equals, hashCode or toString of its own, so two instances
 * with the same four strings are still distinct by Object identity, and list contains or remove
 * calls will not treat them as equal.
 */
public class VidModel {
    /**
     * Holds the first constructor argument, an .mp4 address in the entries below, kept exactly as
     * given with its full query string and no check that it is a well-formed URL.
     */
    public String path;
    /**
     * Holds the second constructor argument, a picture address; like path it is stored unchanged,
     * so any percent-encoding inside it stays encoded.
     */
    public String img;
    /**
     * Holds the third constructor argument, free Unicode text that may include full-width
     * punctuation, as the entries below do.
     */
    public String title;
    /**
     * Holds the fourth constructor argument, written in year-month-day form in the entries below;
     * it is never parsed or checked here, so any format is accepted, and comparing two values with
     * String methods compares characters, not calendar order.
     */
    public String time;


    /**
     * Builds the catalogue from scratch on every call, with a new list and new VidModel objects
     * each time. A caller that sorts, removes from or edits the result, or calls setters on its
     * elements, therefore does not affect the list returned by a later call. The result is never
     * null or empty and always holds 21 entries; each call repeats all the allocation.
     */
    public static ArrayList<VidModel> getList() {
        // Created with the default capacity, so the list resizes internally as the 21 adds exceed
        // it, which does not change the contents or their order.
        ArrayList<VidModel> list = new ArrayList<>();
        // Each add follows the constructor order path, img, title, time: an .mp4 address, a
        // picture address, a title and a time label. Swapping two arguments would still compile,
        // since all four are String, and would silently put values in the wrong fields.
        list.add(new VidModel("https://vd4.bdstatic.com/mda-kbrv2vvz7qjbuy7s/v1-cae/sc/mda-kbrv2vvz7qjbuy7s.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654942736-0-0-8cd85416d377ceeb88c7ab6e4c620226&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2936342145&vid=6130797611365154885&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=2936342145", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F7a94118878fc16fc4b62c2ac7c7e51b4.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=9bb2e5fce0fa097f9e507e12adad0832", "来做个简单的每周计划表，重复使用超方便，几个步骤完成！", "2022-06-01"));
        list.add(new VidModel("https://vd2.bdstatic.com/mda-mb4isuwy85eaqbwb/sc/cae_h264_nowatermark/1612527663/mda-mb4isuwy85eaqbwb.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654942787-0-0-fabe9458950f9639d03993db008a6fdf&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2987604712&vid=11116598449940967580&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=2987604712", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2F50a425870650d1b3cdd686b36ff0bed3.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=118cbbd752bd5364914f283c74c6e039", "手把手教你做寒假计划表，操作简单又实用，幼儿园小朋友也能做", "2022-06-07"));
        list.add(new VidModel("https://vd2.bdstatic.com/mda-mhs50jnrk30emjbf/sc/cae_h264_nowatermark/1630035654110167574/mda-mhs50jnrk30emjbf.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654942853-0-0-51250b21d90f47147e1d71ca4f8aa068&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3053461083&vid=2065430217328974566&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3053461083", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2653295763%2C3267952387%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=344213c457d194251d2a18c0e9b9752a", "4张学习计划表，自制力暴增！丨拖延症必备丨可打印模板", "2022-06-06"));
        list.add(new VidModel("https://vd3.bdstatic.com/mda-ji4et2m0jqbr14n9/sc/mda-ji4et2m0jqbr14n9.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654942885-0-0-e96f198ae843e70e401f4d2176f00497&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3085056547&vid=3990836071122252284&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3085056547", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Facb44e85f1e4346c24b3ec872d078fce.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=d36b34555349b7403bb4851c7aea4159", "自制多功能计划表，上面有7本便签条，背面还能当黑板写字", "2022-06-05"));
        list.add(new VidModel("https://vd4.bdstatic.com/mda-na9ke3tr693xfv6f/sc/cae_h264_nowatermark_delogo/1641824841563913789/mda-na9ke3tr693xfv6f.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654942917-0-0-b90fc3c258b0471f22911481460e89a1&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3117687621&vid=10636354275916304825&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3117687621", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2430702509%2C43205673%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=d7ca085026d8a530ed6ab03f78166419", "每周工作安排计划表怎么写", "2022-06-03"));
        list.add(new VidModel("https://vd3.bdstatic.com/mda-kc1t1n58erg6sgs3/v1-cae/sc/mda-kc1t1n58erg6sgs3.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654942947-0-0-41b5f171c407f37288622e6681e05616&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3147313162&vid=6576011366250323994&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3147313162", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fscrop%2Fa6c7abad40801a6017fcb75858b7aec2.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=d71d15284f05cd59447c5f5dc3cbf975", "工作计划表：使用表格的形式反映工作计划的内容", "2022-06-01"));
        list.add(new VidModel("https://vd4.bdstatic.com/mda-mipcvtzs5zqwn0sc/sc/cae_h264_nowatermark/1632553013764184472/mda-mipcvtzs5zqwn0sc.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654942998-0-0-a90943dccd9c7e3f4908cfade3c6418d&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3198680840&vid=6318318684205807762&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3198680840", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2367218673%2C2855341880%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=2f14c0a2be437befe61eb663508b40e4", "学习计划表包括什么呢？", "2022-06-01"));
        list.add(new VidModel("https://vd3.bdstatic.com/mda-nddiegjcygfcvft6/sc/cae_h264_delogo/1649970252325309568/mda-nddiegjcygfcvft6.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943027-0-0-f10516923cd1bfb7855411ec39f5b1ad&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3227080139&vid=2017569894208848421&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3227080139", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D490158036%2C1329946131%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=83ec8fee8f8f9757cb3d3714ca6ece15", "Word学习计划表一，办公软件教学，办公软件小白零基础制表", "2022-06-02"));
        list.add(new VidModel("https://vd4.bdstatic.com/mda-kgarujs69zncumbz/sc/cae_h264_nowatermark/mda-kgarujs69zncumbz.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943067-0-0-6d323e6b8506f459c4043a2033dad655&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3267485660&vid=14709520924159742085&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3267485660", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Fvideo%2Fded0b8b2dcb33d91748631217e8631b0.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=c865867f44e1b12dd796124c77e0ea4e", "暑期计划表，劳逸结合的规划好每一天的时间", "2022-06-07"));
        list.add(new VidModel("https://vd3.bdstatic.com/mda-mfa3836j0swr141v/sc/cae_h264/1623809241693746492/mda-mfa3836j0swr141v.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943112-0-0-9002e3ad56a0f3075055d86e794f2f28&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3312697387&vid=11157475010085263931&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3312697387", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D340796242%2C3975353228%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=29b296a53db3e1f1a588ed25fc6092c5", "时间管理，教你做有用的时间规划表，如何制定周计划？日计划？", "2022-06-9"));
        // The index in the result equals the position among these adds; the first add is index 0,
        // so this entry is index 10, whatever its time label says.
        list.add(new VidModel("https://vd4.bdstatic.com/mda-mgjz04iyrqqg7wjf/sc/cae_h264_nowatermark/1626826454936308215/mda-mgjz04iyrqqg7wjf.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943150-0-0-f543e5cdabc84e3f5c94c791ab5c4e70&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3349974690&vid=9542417923598022092&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3349974690", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3448057069%2C1580798175%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=c0c72636d628e1b877cd49a5ba5b64b3", "怎样做一张简单又好看的暑假计划表呢？来参考视频吧", "2022-06-12"));
        list.add(new VidModel("https://vd2.bdstatic.com/mda-mmdbit58ugtgkrtz/sc/cae_h264_nowatermark/1639822405445443264/mda-mmdbit58ugtgkrtz.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943184-0-0-d2801b3b60d497e00ff303988993c74d&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3384509531&vid=17858767955780544033&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3384509531", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D48554387%2C700768076%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=c54332fc8f49bdf265286d094ae2b5f3", "手把手教你做高效自律计划！用日历做超棒的计划表，学到赚到！", "2022-06-10"));
        list.add(new VidModel("https://vd3.bdstatic.com/mda-nc3c4xi7cqw120nw/sc/cae_h264_delogo/1646383626109194235/mda-nc3c4xi7cqw120nw.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943222-0-0-540a4a587f0ebf84cb1e7f46ab4da0cd&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3422527573&vid=9704568228867663367&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3422527573", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D4144060649%2C2911799836%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=fc50467ff2b913ebba6dfb1e99684b95", "2分钟高效完成计划表，消除焦虑的一天", "2022-06-01"));
        list.add(new VidModel("https://vd4.bdstatic.com/mda-madtwjwsga5peir9/sc/mda-madtwjwsga5peir9.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943258-0-0-d9714ee481af0c5877d7620af9871c9a&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3458287642&vid=11194821627126357878&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3458287642", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2Ff50de352a903f95cbe06d4da3a9304dc.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=be4123b927a8bab66bb6a2b11e4ad392", "放假也要保持好习惯，来做小机关寒假计划表，步骤很简单！", "2022-06-02"));
        list.add(new VidModel("https://vd2.bdstatic.com/mda-mb1h3cggb1chdn48/sc/cae_h264_nowatermark/1612239771/mda-mb1h3cggb1chdn48.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943295-0-0-9f928283b3f5e4597266e94f9d9608f7&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3495211742&vid=2105541608080923510&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3495211742", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2Fe02e11d02813306579a756e47c492fcb.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=b818b62222e5da472b019583dc11a2e1", "制作寒假计划表，用纸板做一周计划卡，合理安排假期时间", "2022-06-04"));
        list.add(new VidModel("https://vd2.bdstatic.com/mda-mm3d54szs9jif1vb/sc/cae_h264/1638690493163135713/mda-mm3d54szs9jif1vb.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943327-0-0-f6e68ad53ffff7d6cfe96b31d24e631e&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3527918884&vid=11996139523154712573&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3527918884", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D599087440%2C1322004920%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=cf8a4ab66eba5420b0b9b04766d5507a", "为啥别人的计划都有用？三步让你的计划表不再“假大空”！", "2022-06-01"));
        list.add(new VidModel("https://vd2.bdstatic.com/mda-mmik9npv7tsmibqt/sc/cae_h264_nowatermark/1639924230397766940/mda-mmik9npv7tsmibqt.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943380-0-0-25fdfbb8234d94cdce245db871e9ed05&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=3580213830&vid=4149928750138948216&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=3580213830", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D733787149%2C78356691%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=57db485e375104c82111f923ec8f07de", "有猫在9：职场达人教你简单的计划表，直接甩掉拖延症！", "2022-06-08"));
        list.add(new VidModel("https://vd4.bdstatic.com/mda-me89p8as45v32hej/sc/cae_h264/1620543650409949812/mda-me89p8as45v32hej.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943421-0-0-d6085b9b5b5a492d9716129d58efb73b&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0021389915&vid=4146515946150032228&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=0021389915", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2Fc53085af503adf2cefcb7abdc3453c0d.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=2ff8b0590d373d9e7dd5c910b37df1c2", "教你做学习计划表1", "2022-06-09"));
        list.add(new VidModel("https://vd3.bdstatic.com/mda-mh6dmne3tnrm6mhz/sc/cae_h264_nowatermark/1628380122851071501/mda-mh6dmne3tnrm6mhz.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943464-0-0-a0fe127ebcab42ae466e828568feaf0f&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0064497167&vid=1437581048543756404&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=0064497167", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2115114835%2C1114372734%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=42db36ea22925770e03e1d578c91d470", "我是如何做日程管理的 _ 高效极简美观 _ 计划表模板分享", "2022-06-06"));
        list.add(new VidModel("https://vd4.bdstatic.com/mda-ma4u95a4jkzpqt3t/sc/cae_h264_nowatermark/1609848125/mda-ma4u95a4jkzpqt3t.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943497-0-0-e1252ad447991a9e484db67fd8eb346b&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0096997874&vid=6540073780414638122&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=0096997874", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2Fa47ca21d18f23e89bc02c6a0e9d080b8.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=ac0d6870ce44c1501a94d696fb3fd2d3", "简单DIY手工教程，可爱自律计划表！", "2022-06-08"));
        // This is the last of the 21 entries, at index 20; adding or removing a line in this block
        // changes the size seen by callers and shifts the index of every entry after it.
        list.add(new VidModel("https://vd4.bdstatic.com/mda-kekspvnahr5r7m8d/sc/mda-kekspvnahr5r7m8d.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1654943531-0-0-7267be96f6ab13ef47084b9400f0370a&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0131705502&vid=13102672267087555375&abtest=102599_2-102784_1-17451_2-3000232_1&klogid=0131705502", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Fvideo%2F8a9b4681aee9b827b42354aeddb3a932.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=ea3af7f212199265323ee16c20cd569d", "你离清北只差一张计划表，学会制定学习计划，是你逆袭的第一步", "2022-06-06"));


        // Returned directly with no defensive copy; the caller owns this list outright because no
        // other reference to it is kept.
        return list;
    }


    /**
     * Stores the four arguments in parameter order path, img, title, time; null or empty strings
     * are accepted without error. The object keeps references to the passed String objects, which
     * is harmless because String is immutable.
     */
    public VidModel(String path, String img, String title, String time) {
        this.path = path;
        this.img = img;
        this.title = title;
        this.time = time;
    }

    /**
     * Returns the current img field, so a value assigned directly to the public field is seen here
     * too; no copy is kept.
     */
    public String getImg() {
        return img;
    }

    /**
     * Reads the same field that setPath and direct assignment write, so the latest write through
     * either route wins.
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns the stored label unchanged; no conversion to a date happens here.
     */
    public String getTime() {
        return time;
    }

    /**
     * Returns the title as stored, which may be null if the constructor or setTitle was given
     * null.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Replaces the picture address on this instance only; elements from a different getList call
     * are separate objects and keep their own value. Null is accepted.
     */
    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Overwrites the stream address without validation, so any text, including an empty string,
     * becomes the new path.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Accepts any text with no format check, so values set here need not match the year-month-day
     * form used in getList.
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Like the other setters it writes straight through to the public field, so setTitle(x) and
     * direct assignment of title have the same effect.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
