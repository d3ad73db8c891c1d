package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListCallback;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ObjectCallback;
import com.talritix.manager.model.callback.PairCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;

/**
 * Deprecated; most parameters are positional p1..pN, so the callback type is often the only thing
 * separating overloads.
 */
@Deprecated
public interface StatsApi {

    /**
     * yearMonth is an int here but a String in archiveStats.
     */
    void loadStatsPage(int yearMonth, int statCategory, ListFlagCallback result);

    void loadStats(ValueCallback2 result);

    void loadStatsList(ListFlagCallback result);

    void loadStatsRange(String p1, int p2, int p3, ListFlagCallback result);

    void loadStatsByType(String p1, int p2, TextCallback result);

    /**
     * The only method here that uses ListCallback.
     */
    void loadStatsByTypeStatus(String p1, int p2, ListCallback result);

    void loadStatsByName(String p1, TextCallback result);

    void loadStatsById(String p1, ValueCallback2 result);

    void loadStatsListById(String p1, ListFlagCallback result);

    /**
     * Failure results come back through PairCallback, as in saveStatsFailure.
     */
    void loadStatsFailure(String p1, PairCallback result);

    /**
     * The only method here that uses ObjectCallback.
     */
    void loadStatsPairCode(String p1, String p2, ObjectCallback result);

    void loadStatsPair(String p1, String p2, ValueCallback2 result);

    void loadStatsPairList(String p1, String p2, ListFlagCallback result);

    void loadStatsTriple(String p1, String p2, String p3, ValueCallback2 result);

    void loadStatsQuad(String p1, String p2, String p3, String p4, ValueCallback2 result);

    /**
     * Eight positional Strings; saveStatsOctet has the same signature.
     */
    void loadStatsOctet(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, ValueCallback2 result);

    /**
     * Fourteen unnamed String parameters; order is not checked by the compiler.
     */
    void loadStatsFull(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, PairCallback result);

    void loadStatsBatch(String p1, ArrayList<String> p2, ValueCallback2 result);

    void saveStats(String p1, ValueCallback2 result);

    void saveStatsList(String p1, ListFlagCallback result);

    void saveStatsFailure(String p1, PairCallback result);

    void saveStatsPair(String p1, String p2, ValueCallback2 result);

    void saveStatsOctet(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, ValueCallback2 result);

    void archiveStats(String yearMonth, ValueCallback2 result);


    /**
     * Same signature as previewStats.
     */
    void exportStats(String value, ValueCallback2 result);

    void previewStats(String value, ValueCallback2 result);

}
