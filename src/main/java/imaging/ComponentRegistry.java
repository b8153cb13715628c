/*
 * Collects image-pipeline components into one registry: modules, type mappers, fetcher mappers,
 * and suppliers of fetcher and decoder factories. The fetcher and decoder suppliers are stored
 * unevaluated, and two lazy values computed on first access expose the results. Builder gathers
 * entries in mutable lists, and build() passes immutable versions to the constructor.
 * Builder(registry) turns an existing registry back into mutable lists so it can be extended.
 * Doing so forces both lazy values and wraps each resolved entry as a supplier again.
 */
package imaging;

import actions.NavigateToCallsAction;
import actions.SingleItemSupplier;

import app.ui.CollectListAction;

import decode.DecodeStep;
import fetch.FetchStep;
import keys.FetcherMapper;
import mapping.TypeMapper;
import pipeline.Module;
import suppliers.PairListSupplier;
import util.Lists;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ComponentRegistry {
    /**
     * Suppliers, each yielding a list of decoder factories; they are not called by the
     * constructor.
     */
    public List<? extends Function0<? extends List<? extends DecodeStep.Factory>>> decoderFactories;
    /**
     * Suppliers, each yielding a list of fetcher-factory/class pairs, such as the
     * ComponentPairFactory objects that Builder.addMapping creates.
     */
    public List<? extends Function0<? extends List<? extends Pair<? extends FetchStep.Factory<? extends Object>, ? extends KClass<? extends Object>>>>> fetcherFactories;
    public final List<Pair<FetcherMapper<? extends Object>, KClass<? extends Object>>> fetcherMappers;
    /**
     * Computed once on first getValue and then cached; Builder(ComponentRegistry) reads its value
     * as a list of DecodeStep.Factory.
     */
    public final Lazy lazyDecoders;
    /**
     * Computed once on first getValue and then cached; Builder(ComponentRegistry) reads its value
     * as a list of pairs.
     */
    public final Lazy lazyMappers;
    public final List<Module> modules;
    public final List<Pair<TypeMapper<? extends Object, ? extends Object>, KClass<? extends Object>>> typeMappers;

    public ComponentRegistry(List<? extends Module> list,
            List<? extends Pair<? extends TypeMapper<? extends Object, ? extends Object>, ? extends KClass<? extends Object>>> list2,
            List<? extends Pair<? extends FetcherMapper<? extends Object>, ? extends KClass<? extends Object>>> list3,
            List<? extends Function0<? extends List<? extends Pair<? extends FetchStep.Factory<? extends Object>, ? extends KClass<? extends Object>>>>> list4,
            List<? extends Function0<? extends List<? extends DecodeStep.Factory>>> list5) {
        // The unchecked casts change only the static type; the same list objects are kept, not
        // copied.
        this.modules = (List<Module>) list;
        this.typeMappers = (List<Pair<TypeMapper<? extends Object, ? extends Object>, KClass<? extends Object>>>) (List) list2;
        this.fetcherMappers = (List<Pair<FetcherMapper<? extends Object>, KClass<? extends Object>>>) (List) list3;
        this.fetcherFactories = list4;
        this.decoderFactories = list5;
        // Both lazy values capture this but are not evaluated here, so their work waits until the
        // first getValue.
        this.lazyMappers = LazyKt.lazy(new NavigateToCallsAction(this, 2));
        this.lazyDecoders = LazyKt.lazy(new CollectListAction(this, 1));
    }

    /**
     * An empty registry in which all five lists are empty.
     */
    public ComponentRegistry() {
        this(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(),
                CollectionsKt.emptyList());
    }

    public static final class Builder {
        public final List<Module> modules;
        public final List<Pair<FetcherMapper<? extends Object>, KClass<? extends Object>>> fetcherMappers;
        public final List<Pair<TypeMapper<? extends Object, ?>, KClass<? extends Object>>> typeMappers;
        /**
         * Raw list of suppliers, filled by addMapping or by copying the resolved entries of an
         * existing registry.
         */
        public final ArrayList lazyFetcherFactories;
        /**
         * Raw list of decoder-factory suppliers; only the copy constructor fills it in this class.
         */
        public final ArrayList lazyDecoderFactories;

        public Builder() {
            this.modules = new ArrayList<>();
            this.typeMappers = new ArrayList<>();
            this.fetcherMappers = new ArrayList<>();
            this.lazyFetcherFactories = new ArrayList<>();
            this.lazyDecoderFactories = new ArrayList<>();
        }

        /**
         * The first three lists are copied directly, so changes to the builder do not touch the
         * source registry's lists.
         */
        public Builder(ComponentRegistry componentRegistry) {
            this.modules = CollectionsKt.toMutableList(componentRegistry.modules);
            this.typeMappers = CollectionsKt.toMutableList(componentRegistry.typeMappers);
            this.fetcherMappers = CollectionsKt.toMutableList(componentRegistry.fetcherMappers);
            // Reading lazyMappers here forces its evaluation if no earlier access did. Each
            // resolved pair is then wrapped in its own PairListSupplier, so the builder again
            // holds suppliers rather than pairs.
            Iterable iterable = (List) componentRegistry.lazyMappers.getValue();
            ArrayList arrayList = new ArrayList<>();
            for (Pair pair : (Iterable<Pair>) iterable) {
                arrayList.add(new PairListSupplier(pair, 1));
            }
            this.lazyFetcherFactories = arrayList;
            Iterable iterable2 = (List) componentRegistry.lazyDecoders.getValue();
            ArrayList arrayList2 = new ArrayList<>();
            // Same treatment for decoders: forcing lazyDecoders, then wrapping each factory in a
            // SingleItemSupplier.
            for (DecodeStep.Factory factory : (Iterable<DecodeStep.Factory>) iterable2) {
                arrayList2.add(new SingleItemSupplier(factory, 1));
            }
            this.lazyDecoderFactories = arrayList2;
        }

        /**
         * Appends in call order with no duplicate check, so registering the same factory twice
         * keeps both entries.
         */
        public final void addMapping(FetchStep.Factory factory, KClass type) {
            ComponentPairFactory componentPairFactory = new ComponentPairFactory(factory, type);
            this.lazyFetcherFactories.add(componentPairFactory);
        }

        /**
         * Each of the five builder lists goes through Lists.toImmutable before reaching the
         * primary constructor.
         */
        public final ComponentRegistry build() {
            return new ComponentRegistry(Lists.toImmutable(this.modules), Lists.toImmutable(this.typeMappers), Lists.toImmutable(this.fetcherMappers), Lists.toImmutable(this.lazyFetcherFactories), Lists.toImmutable(this.lazyDecoderFactories));
        }
    }

}
