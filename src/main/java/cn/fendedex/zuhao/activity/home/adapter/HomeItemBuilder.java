/*
 * Flattens a HomeModel into the caller's list of AdapterItems, one item per row, each tagged with
 * a HomeAdapter type code. refresh clears that list and then appends the sections in a fixed
 * order, and that order is the order of rows on screen. Each section is skipped when its source
 * data is null or empty. The footer is the exception and is always appended. The builder writes
 * into the list it was given rather than a copy, so whoever holds that list sees the new rows.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import cn.fendedex.zuhao.vo.model.home.HomeModel;
import cn.fendedex.zuhao.vo.model.home.More;

import java.util.List;

public class HomeItemBuilder {
    /**
     * Owned by the caller; refresh empties and refills it in place.
     */
    List<AdapterItem> items;
    /**
     * The add methods read this field without a null check, so they run only after refresh has
     * stored a non-null model.
     */
    HomeModel model;

    public HomeItemBuilder(List<AdapterItem> items) {
        this.items = items;
    }

    /**
     * A null model is stored but returns before the clear, so the list keeps the rows from the
     * previous refresh.
     */
    public void refresh(HomeModel model) {
        this.model = model;
        if (model == null)
            return;

        // Clearing first means repeated refreshes replace rows instead of appending duplicates.
        items.clear();
        addMainBoards();
        addMainNav();
        addRecentInfo();
        addNewcomer();
        addGames();
        addVips();
        addGameProducts();
        addVipProducts();
        addAnnouncements();
        addFooter();
    }

    /**
     * The whole board list becomes one banner row, not one row per board.
     */
    private void addMainBoards() {
        if (model.main_boards != null && model.main_boards.size() > 0) {
            AdapterItem image = new AdapterItem();
            image.setType(HomeAdapter.TYPE_BANNER);
            image.setData(model.main_boards);
            items.add(image);
        }
    }

    /**
     * Each nav entry gets its own row, so five entries give five TYPE_NAV items.
     */
    private void addMainNav() {
        if (model.main_nav != null && model.main_nav.size() > 0) {
            for (int i = 0; i < model.main_nav.size(); i++) {
                AdapterItem nav = new AdapterItem();
                nav.setType(HomeAdapter.TYPE_NAV);
                nav.setData(model.main_nav.get(i));
                items.add(nav);

            }
        }
    }

    /**
     * The full list goes into a single notice row, which ViewHolderNotice rotates through.
     */
    private void addRecentInfo() {
        if (model.recent_success_info != null && model.recent_success_info.size() > 0) {
            AdapterItem recentInfo = new AdapterItem();
            recentInfo.setType(HomeAdapter.TYPE_NOTICE);
            recentInfo.setData(model.recent_success_info);
            items.add(recentInfo);
        }
    }

    /**
     * A title row, one row per game and a closing More row; five games give seven items.
     */
    private void addGames() {
        // 热门租号
        if (model.games != null && model.games.size() > 0) {
            AdapterItem titleGame = new AdapterItem();
            titleGame.setType(HomeAdapter.TYPE_TITLE);
            titleGame.setData("热门租号");
            items.add(titleGame);

            // Game rows alternate by index: entries 0,2,4 are left cells and entries 1,3 right
            // cells. An odd-length list ends on a left cell.
            for (int i = 0; i < model.games.size(); i++) {
                AdapterItem game = new AdapterItem();
                if (i % 2 == 0)
                    game.setType(HomeAdapter.TYPE_HOT_LEFT);
                else
                    game.setType(HomeAdapter.TYPE_HOT_RIGHT);

                game.setData(model.games.get(i));
                items.add(game);
            }

            // The More row carries its label and more_games_url for the holder that renders it.
            AdapterItem gameMore = new AdapterItem();
            gameMore.setType(HomeAdapter.TYPE_MORE);
            gameMore.setData(new More("更多游戏", model.more_games_url));
            items.add(gameMore);
        }
    }

    /**
     * The section appears when either vips or vip_boards has entries. With boards only, it yields
     * a title, a banner and a More row, and no VIP rows.
     */
    private void addVips(){
        // 视频VIP
        if ((model.vips != null && model.vips.size() > 0) || ( model.vip_boards != null && model.vip_boards.size() > 0) ) {
            AdapterItem titleVip = new AdapterItem();
            titleVip.setType(HomeAdapter.TYPE_TITLE);
            titleVip.setData("视频VIP专区");
            items.add(titleVip);

            if (model.vip_boards != null && model.vip_boards.size() > 0) {
                AdapterItem vipBoard = new AdapterItem();
                vipBoard.setType(HomeAdapter.TYPE_BANNER_VIP);
                vipBoard.setData(model.vip_boards);
                items.add(vipBoard);
            }

            // Only null is checked, since the outer test may have passed on boards alone; an empty
            // list simply loops zero times.
            if (model.vips != null) {
                for (int i = 0; i < model.vips.size(); i++) {
                    AdapterItem vip = new AdapterItem();
                    vip.setType(HomeAdapter.TYPE_VIP);
                    vip.setData(model.vips.get(i));
                    items.add(vip);
                }
            }

            AdapterItem vipMore = new AdapterItem();
            vipMore.setType(HomeAdapter.TYPE_MORE);
            vipMore.setData(new More("更多视频VIP", model.more_vips_url));
            items.add(vipMore);
        }
    }

    private void addGameProducts() {
        // 优选账号
        if (model.game_products != null && model.game_products.size() > 0) {
            AdapterItem titleGame = new AdapterItem();
            titleGame.setType(HomeAdapter.TYPE_TITLE);
            titleGame.setData("优选账号");
            items.add(titleGame);

            for (int i = 0; i < model.game_products.size(); i++) {
                AdapterItem product = new AdapterItem();
                product.setType(HomeAdapter.TYPE_GAME_PRO);
                product.setData(model.game_products.get(i));
                items.add(product);
            }
        }
    }

    /**
     * Unlike the other sections, this one has no More row.
     */
    private void addVipProducts() {
        // 视频VIP
        if (model.vip_products != null && model.vip_products.size() > 0) {
            AdapterItem titleProduct =new AdapterItem();
            titleProduct.setType(HomeAdapter.TYPE_TITLE);
            titleProduct.setData("视频VIP精品推荐");
            items.add(titleProduct);

            for (int i = 0; i < model.vip_products.size(); i++) {
                AdapterItem product = new AdapterItem();
                // VIP products reuse TYPE_GAME_PRO, so they render with the same row type as game
                // products.
                product.setType(HomeAdapter.TYPE_GAME_PRO);
                product.setData(model.vip_products.get(i));
                items.add(product);
            }
        }
    }

    private void addAnnouncements() {
        // Announcements use their own title type, TYPE_TITLE2 rather than TYPE_TITLE, and TYPE_ANNO
        // for each row.
        if (model.announcement != null && model.announcement.size() > 0) {
            AdapterItem announcementTitle = new AdapterItem();
            announcementTitle.setType(HomeAdapter.TYPE_TITLE2);
            announcementTitle.setData("公告");
            items.add(announcementTitle);

            for (int i = 0; i < model.announcement.size(); i++) {
                AdapterItem announcement = new AdapterItem();
                announcement.setType(HomeAdapter.TYPE_ANNO);
                announcement.setData(model.announcement.get(i));
                items.add(announcement);
            }
        }
    }

    /**
     * Either flag adds the row; its payload is newcomer_url as it stands, which ViewHolderNewComer
     * opens on tap.
     */
    private void addNewcomer() {
        if (model.is_newcomer || model.has_newcomer_gift) {
            AdapterItem newcomer = new AdapterItem();
            newcomer.setType(HomeAdapter.TYPE_NEWCOMER);
            newcomer.setData(model.newcomer_url);
            items.add(newcomer);
        }
    }

    /**
     * The footer has no data, so getData returns null for it. Because of it, a non-null model
     * always yields at least one item.
     */
    private void addFooter() {
        AdapterItem footer = new AdapterItem();
        footer.setType(HomeAdapter.TYPE_BOTTOM_TEMP);
        items.add(footer);
    }
}
