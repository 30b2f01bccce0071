/*
 * Maps each data-bound layout id to a factory for its binding class and to the tag its inflated
 * root must carry. The static block fills two SparseArrays through add, both keyed by the same
 * layout ids. getDataBinder checks a root's tag against the expected string before calling the
 * factory, and getLayoutId does the reverse lookup from tag to id. convertBrIdToString names the
 * three BR ids, and collectDependencies adds the library's base-adapters mapper.
 */
package com.quabetra.ja.loan.tz;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * The app's layout-to-binding table: each data-bound layout's root carries the tag
 * "layout/NAME_0", and its binding class is built from the inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each entry is a constructor reference of a generated binding class taking the component and
     * the inflated root.
     */
    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * add writes both arrays under the same key, so any layout id found in FACTORIES also has a
     * tag in TAGS; getDataBinder relies on this when it calls TAGS.get without a null check.
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();
    private static final SparseArray<Factory> FACTORIES = new SparseArray<>();

    static {
        // Registration order does not matter, but SparseArray.put replaces, so a layout id
        // registered twice keeps only its last factory.
        add(R.layout.a_pro, "a_pro", app.databinding.HomeBinding::new);
        add(R.layout.v_my, "v_my", app.databinding.MyPageBinding::new);
        add(R.layout.v_main, "v_main", app.databinding.ProRecyclerBinding::new);
        add(R.layout.v_hm, "v_hm", app.databinding.ProActivityBindingImpl::new);
        add(R.layout.v_lo1, "v_lo1", app.databinding.DetailBinding::new);
        add(R.layout.v_lo2, "v_lo2", app.databinding.LoanBillBindingImpl::new);
        add(R.layout.v_rp, "v_rp", app.databinding.RepaymentPlanBinding::new);
        add(R.layout.v_lhs, "v_lhs", app.databinding.SelectListBinding::new);
        add(R.layout.v_hs2, "v_hs2", app.databinding.LhsBindingImpl::new);
        add(R.layout.v_ms, "v_ms", app.databinding.ProListBinding::new);
        add(R.layout.v_cp, "v_cp", app.databinding.CpListBinding::new);
        add(R.layout.v_apl, "v_apl", app.databinding.ProDetailBinding::new);
        add(R.layout.v_rpp, "v_rpp", app.databinding.RepayPopupBinding::new);
        add(R.layout.a_abc, "a_abc", app.databinding.ABCActivityBindingImpl::new);
        add(R.layout.v_d, "v_d", app.databinding.PersonalDetailsBinding::new);
        add(R.layout.v_a, "v_a", app.databinding.ABCFormBinding::new);
        add(R.layout.v_b, "v_b", app.databinding.EmploymentBinding::new);
        add(R.layout.v_c, "v_c", app.databinding.RefereeBinding::new);
        add(R.layout.v_e, "v_e", app.databinding.IdCardBinding::new);
        add(R.layout.v_abc_c, "v_abc_c", app.databinding.AbcDetailBinding::new);
        add(R.layout.a_ac, "a_ac", app.databinding.SwipeContentBinding::new);
        add(R.layout.v_cs, "v_cs", app.databinding.AcBinding::new);
        add(R.layout.v_ab, "v_ab", app.databinding.AcAboutBindingImpl::new);
    }

    /**
     * For example, add(R.layout.v_my, "v_my", ...) stores "layout/v_my_0" as the tag the inflated
     * v_my root must carry.
     */
    static void add(int layoutId, String name, Factory factory) {
        TAGS.put(layoutId, "layout/" + name + "_0");
        FACTORIES.put(layoutId, factory);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered id yields null rather than an exception, which tells the caller that
        // this mapper has no binding for it.
        Factory factory = FACTORIES.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        // Calling equals on the expected string means a root with no tag fails the check and
        // throws, rather than failing with a NullPointerException.
        if (!TAGS.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS.get(layoutId) + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    /**
     * Every binding registered here is built from one root view, so the multi-root form always
     * answers null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is a linear scan over the registered tags; an unknown tag or a null tag matches
        // nothing and yields 0.
        for (int i = 0; i < TAGS.size(); i++) {
            if (TAGS.valueAt(i).equals(tag)) {
                return TAGS.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only the ids defined in BR are known here; any other id yields null.
        switch (id) {
            case BR._all:
                return "_all";
            case BR.handler:
                return "handler";
            case BR.list:
                return "list";
            default:
                return null;
        }
    }

    /**
     * Bindings declared in the data-binding library's base adapters are resolved by its own
     * mapper, which this list chains in.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
