package app.eleven.com.fastfiletransfer.models;

/**
 * Tab index and route; the route defaults to "/".
 */
public class TabDTO extends BaseDTO {

    private int tab;
    private String routePath = "/";

    public TabDTO(){

    }

    public String getRoutePath() {
        return routePath;
    }

    public int getTab() {
        return tab;
    }

    public void setRoutePath(String routePath) {
        this.routePath = routePath;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
