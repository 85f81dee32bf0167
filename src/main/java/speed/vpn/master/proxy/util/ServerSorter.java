/*
 * Orders a list of ServerInfo entries by their delay value as an integer, ascending, using a
 * comparator that pushes non-numeric delays to the end.
 */
package speed.vpn.master.proxy.util;

import speed.vpn.master.proxy.server.ServerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ServerSorter {

    private ServerSorter() {
    }

    private static ServerSorter instance;

    public static ServerSorter getInstance() {
        if (instance == null) {
            instance = new ServerSorter();
        }
        return instance;
    }

    /**
     * Sorts the given list in place and returns that same list. Collections.sort is stable, so
     * entries with equal delays keep their prior order. For example, delays "120", "35" and "abc"
     * become "35", "120", "abc".
     */
    public ArrayList<ServerInfo> sortServers(ArrayList<ServerInfo> list) {
        Collections.sort(list, new NumericOrderComparator());
        return list;
    }

    /**
     * Orders by getDelayTime() parsed as integers; a value that is not a number comes after every
     * number, and two such values compare as equal.
     */
    class NumericOrderComparator implements Comparator<ServerInfo> {

        @Override
        public int compare(ServerInfo o1, ServerInfo o2) {
            try {
                String delay1 = o1.getDelayTime();
                String delay2 = o2.getDelayTime();
                if (Integer.parseInt(delay1) > Integer.parseInt(delay2)) {
                    return 1;
                } else if (Integer.parseInt(delay1) < Integer.parseInt(delay2)) {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // For example, comparing "abc" with "35" gives Boolean.compare(true, false) = 1,
                // so "abc" sorts after "35".
                return Boolean.compare(isNumber(o2.getDelayTime()), isNumber(o1.getDelayTime()));
            }

            return 0;
        }

        private boolean isNumber(String value) {
            try {
                Integer.parseInt(value);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }
}
