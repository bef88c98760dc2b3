/*
 * Packs thirty behaviours into one two-argument function object. The kind chosen at construction
 * selects a switch branch in invoke, and the two stored objects are cast to whatever that branch
 * needs. Most branches treat p1 as a composer and p2 as change flags. They either forward the
 * stored objects to another composable call or emit layout nodes and text themselves. Kinds 4, 27
 * and the default branch instead take a scope or density plus constraints and return a measurement
 * result, and kind 26 dispatches on the runtime type of p2. Kind 4 builds a kind 5 instance around
 * its content, so those two branches work as a pair.
 */
package unnamed;

import android.graphics.Bitmap;

import app.eleven.com.fastfiletransfer.models.AlbumDTO;
import app.eleven.com.fastfiletransfer.preference.Directory;

import java.io.File;
import java.util.ArrayList;

/**
 * kind must match the stored objects: every branch casts first, second, p1 and p2 without checks,
 * so a mismatch fails with ClassCastException at invoke time, not at construction.
 */
public final class ComposeLambdaSwitch implements nh1 {
   /**
    * Selects the switch branch in invoke; any value outside 0 to 28, negatives included, runs the
    * default branch.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * The leading int is discarded; only kind and the two objects are kept.
    */
   public ComposeLambdaSwitch(int ignored, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Argument order differs from the other constructors: the object comes before kind, which is
    * how case 4 builds its kind 5 instance.
    */
   public ComposeLambdaSwitch(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Same as the first constructor, with second typed as String, the type kinds 0, 9, 11 and 23
    * cast it to.
    */
   public ComposeLambdaSwitch(int ignored, int kind, Object first, String second) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      // empty is compared by identity with composer.L() in each remember step; a match, or a
      // changed key, makes the branch build a new value and store it with h0.
      rp2 empty = xf0.a;
      j94 unit = j94.a;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
      case 0: {
         hh3 source = (hh3) first;
         String text = (String) second;
         mi1 composer = (mi1) p1;
         // Unboxing p2 means the composable branches need a non-null Integer there, or a
         // NullPointerException follows.
         int changed = (Integer) p2;
         // the low bits of "changed" tell whether this group may be skipped
         if (composer.O(changed & 1, (changed & 3) != 2)) {
            fh2 modifier = gm0.y(hv1.D(hq3.c, source, true), 16.0F);
            pz alignment = oa0.q;
            cc0 measurePolicy = ac0.a(gm0.f, alignment, composer, 54);
            long keyHash = composer.T;
            // Folds the 64-bit composer.T into 32 bits by XORing the high half into the low half,
            // for example 0x0000000100000002 gives 3; the result is passed to zf2.q with qf0.f.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            oy2 locals = composer.l();
            fh2 materialized = hv1.A(composer, modifier);
            qg0 nodeFactory = qf0.b;
            // a0 opens the node; when composer.S is true it is created through k with nodeFactory,
            // otherwise k0 runs instead. The property setters must follow this step, and p(true)
            // pairs with a0.
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.k0();
            }
            zf2.q(qf0.e, composer, measurePolicy);
            zf2.q(qf0.d, composer, locals);
            Integer boxedKey = compositeKey;
            zf2.q(qf0.f, composer, boxedKey);
            zf2.p(qf0.g, composer);
            zf2.q(qf0.c, composer, materialized);
            // The text child is emitted between the setters and p(true), so it ends up inside this
            // node; its style comes from composer.j(w84.a).
            d24.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((u84) composer.j(w84.a)).c, composer, 0, 0,
                  131070);
            composer.p(true);
         } else {
            // When the skip test fails, R is called and nothing is emitted.
            composer.R();
         }
         return unit;
      }
      case 1: {
         AlbumDTO album = (AlbumDTO) first;
         xg1 action = (xg1) second;
         mi1 composer = (mi1) p1;
         // Forwarding branch with no skip test of its own: p2 is ignored and the stored objects go
         // straight to ev4.a, like the other forwarding kinds.
         ev4.a(album, action, composer, fi2.z(1));
         return unit;
      }
      case 2: {
         m9 presenter = (m9) first;
         zg1 callback = (zg1) second;
         mi1 composer = (mi1) p1;
         hv1.a(presenter, callback, composer, fi2.z(1));
         return unit;
      }
      case 3: {
         fh2 modifier = (fh2) first;
         nh1 content = (nh1) second;
         mi1 composer = (mi1) p1;
         // Same forwarding shape, but the final argument comes from fi2.z(49) rather than
         // fi2.z(1), as in kinds 11 and 22.
         up0.n(modifier, content, composer, fi2.z(49));
         return unit;
      }
      case 4: {
         xc2 layout = (xc2) first;
         ee0 content = (ee0) second;
         gv3 scope = (gv3) p1;
         ri0 constraints = (ri0) p2;
         // contentScope wraps scope and constraints.a; case 5 later hands it to content.d.
         x10 contentScope = new x10(scope, constraints.a);
         // content lands in first and contentScope in second, the layout case 5 casts them back
         // from.
         ComposeLambdaSwitch inner = new ComposeLambdaSwitch(content, 5, contentScope);
         // scope.C gets the wrapped kind 5 lambda and unit; its result goes with the same
         // constraints to layout.g, whose return value becomes the result of invoke.
         return layout.g(scope, scope.C(new ee0(-431986394, inner, true), unit), constraints.a);
      }
      case 5: {
         ee0 content = (ee0) first;
         x10 contentScope = (x10) second;
         mi1 composer = (mi1) p1;
         int changed = (Integer) p2;
         // Same skip test as case 0; for example changed 2 gives (2 & 3) == 2, so the second
         // argument to O is false.
         if (composer.O(changed & 1, (changed & 3) != 2)) {
            content.d(contentScope, composer, 0);
         } else {
            composer.R();
         }
         return unit;
      }
      case 6: {
         fh2 modifier = (fh2) first;
         zg1 callback = (zg1) second;
         mi1 composer = (mi1) p1;
         iv1.d(fi2.z(1), callback, composer, modifier);
         return unit;
      }
      case 7: {
         q71 fileInfo = (q71) first;
         xg1 action = (xg1) second;
         mi1 composer = (mi1) p1;
         ev4.n(fileInfo, action, composer, fi2.z(1));
         return unit;
      }
      case 8: {
         eb2 target = (eb2) first;
         hk2 state = (hk2) second;
         mi1 composer = (mi1) p1;
         int changed = (Integer) p2;
         if (composer.O(changed & 1, (changed & 3) != 2)) {
            // The e3 callback is rebuilt only when target changes or nothing is remembered; state
            // is captured but is no key, so a new state alone keeps the old callback.
            boolean keyChanged = composer.h(target);
            Object remembered = composer.L();
            if (keyChanged || remembered == empty) {
               remembered = new e3(target, 9, state);
               composer.h0(remembered);
            }
            g10.c((xg1) remembered, null, false, null, null, null, null, iv1.l, composer, 805306368, 510);
         } else {
            composer.R();
         }
         return unit;
      }
      case 9: {
         // Fields are swapped here: text comes from second and bitmap from first, yet text is
         // passed first to up0.f.
         String text = (String) second;
         Bitmap bitmap = (Bitmap) first;
         mi1 composer = (mi1) p1;
         up0.f(text, bitmap, composer, fi2.z(1));
         return unit;
      }
      case 10: {
         fi0 holder = (fi0) first;
         fh2 modifier = (fh2) second;
         mi1 composer = (mi1) p1;
         up0.k(holder, modifier, composer, fi2.z(1));
         return unit;
      }
      case 11: {
         String text = (String) second;
         fh2 modifier = (fh2) first;
         mi1 composer = (mi1) p1;
         up0.I(text, modifier, composer, fi2.z(49));
         return unit;
      }
      case 12: {
         tj0 receiver = (tj0) first;
         sj0 argument = (sj0) second;
         mi1 composer = (mi1) p1;
         // Kinds 12 to 16 and 19 share one shape: the receiver in first is called with the
         // argument in second and the composer.
         receiver.a(argument, composer, fi2.z(1));
         return unit;
      }
      case 13: {
         aq0 receiver = (aq0) first;
         sb argument = (sb) second;
         mi1 composer = (mi1) p1;
         receiver.a(argument, composer, fi2.z(1));
         return unit;
      }
      case 14: {
         zq0 receiver = (zq0) first;
         jm2 argument = (jm2) second;
         mi1 composer = (mi1) p1;
         receiver.a(argument, composer, fi2.z(1));
         return unit;
      }
      case 15: {
         ar0 receiver = (ar0) first;
         pm2 argument = (pm2) second;
         mi1 composer = (mi1) p1;
         receiver.a(argument, composer, fi2.z(1));
         return unit;
      }
      case 16: {
         or0 receiver = (or0) first;
         up3 argument = (up3) second;
         mi1 composer = (mi1) p1;
         receiver.a(argument, composer, fi2.z(1));
         return unit;
      }
      case 17: {
         pz3 menuState = (pz3) first;
         b04 menuHolder = (b04) second;
         mi1 composer = (mi1) p1;
         int changed = (Integer) p2;
         if (composer.O(changed & 1, (changed & 3) != 2)) {
            // Only menuState keys the remembered value, which wraps a reference to the data
            // accessor of pz3; getValue is read on every pass, so only the wrapper's creation is
            // cached.
            boolean keyChanged = composer.f(menuState);
            Object remembered = composer.L();
            if (keyChanged || remembered == empty) {
               remembered = lm2.i(new jc(0, menuState, pz3.class, "data",
                     "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                     0, 1));
               composer.h0(remembered);
            }
            // The value read from the remembered wrapper goes with menuHolder to yr0.a, which case
            // 18 also calls directly with stored objects.
            yr0.a(menuHolder, (oz3) ((jt3) remembered).getValue(), composer, 0);
         } else {
            composer.R();
         }
         return unit;
      }
      case 18: {
         b04 menuHolder = (b04) first;
         oz3 menuData = (oz3) second;
         mi1 composer = (mi1) p1;
         yr0.a(menuHolder, menuData, composer, fi2.z(1));
         return unit;
      }
      case 19: {
         cs0 receiver = (cs0) first;
         e84 argument = (e84) second;
         mi1 composer = (mi1) p1;
         receiver.a(argument, composer, fi2.z(1));
         return unit;
      }
      case 20: {
         jt0 state = (jt0) first;
         xg1 action = (xg1) second;
         mi1 composer = (mi1) p1;
         int changed = (Integer) p2;
         if (composer.O(changed & 1, (changed & 3) != 2)) {
            // g10.h gets enabled true only while state.a is false.
            boolean enabled = !state.a;
            // Only action keys the t2 callback; state changes still reach g10.h through enabled
            // and through the d81 content built on each pass.
            boolean keyChanged = composer.f(action);
            Object remembered = composer.L();
            if (keyChanged || remembered == empty) {
               remembered = new t2(24, action);
               composer.h0(remembered);
            }
            g10.h((xg1) remembered, null, enabled, null, null, null, gm0.G(1251219368, new d81(4, state), composer), composer,
                  805306368, 506);
         } else {
            composer.R();
         }
         return unit;
      }
      case 21: {
         File file = (File) first;
         Directory directory = (Directory) second;
         mi1 composer = (mi1) p1;
         int changed = (Integer) p2;
         if (composer.O(changed & 1, (changed & 3) != 2)) {
            // outer column
            cc0 columnPolicy = ac0.a(gm0.d, oa0.p, composer, 0);
            // Same node-opening steps as case 0; this column stays open until the second p(true)
            // at the end, and all four rows are opened inside it.
            long columnKeyHash = composer.T;
            int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            oy2 columnLocals = composer.l();
            // baseModifier is shared by the column and all four rows.
            ch2 baseModifier = ch2.a;
            fh2 columnModifier = hv1.A(composer, baseModifier);
            qg0 nodeFactory = qf0.b;
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.k0();
            }
            yh setMeasurePolicy = qf0.e;
            zf2.q(setMeasurePolicy, composer, columnPolicy);
            yh setLocals = qf0.d;
            zf2.q(setLocals, composer, columnLocals);
            Integer boxedKey = columnKey;
            yh setKey = qf0.f;
            zf2.q(setKey, composer, boxedKey);
            nc applyKey = qf0.g;
            zf2.p(applyKey, composer);
            yh setModifier = qf0.c;
            zf2.q(setModifier, composer, columnModifier);
            hc3 rowArrangement = gm0.b;
            qz rowAlignment = oa0.m;

            // row: label and file name
            tc3 nameRowPolicy = sc3.a(rowArrangement, rowAlignment, composer, 0);
            // Each row repeats the open, set and close sequence; xk0.v takes the row key with the
            // same setKey and applyKey, in place of the separate zf2.q and zf2.p calls used for
            // the column.
            long nameRowKeyHash = composer.T;
            int nameRowKey = (int) (nameRowKeyHash ^ nameRowKeyHash >>> 32);
            oy2 nameRowLocals = composer.l();
            fh2 nameRowModifier = hv1.A(composer, baseModifier);
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.k0();
            }
            zf2.q(setMeasurePolicy, composer, nameRowPolicy);
            zf2.q(setLocals, composer, nameRowLocals);
            xk0.v(nameRowKey, composer, setKey, composer, applyKey);
            zf2.q(setModifier, composer, nameRowModifier);
            // The label is the resource string followed by ": ", then the file name follows as a
            // second text child of the same row.
            d24.b(wh2.q(2131689660, composer) + ": ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                  0, 0, 262142);
            String name = file.getName();
            d24.b(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            // Pairs with this row's a0, so the next row opens as a sibling rather than inside this
            // one.
            composer.p(true);

            // row: label and fixed value
            tc3 infoRowPolicy = sc3.a(rowArrangement, rowAlignment, composer, 0);
            long infoRowKeyHash = composer.T;
            int infoRowKey = (int) (infoRowKeyHash ^ infoRowKeyHash >>> 32);
            oy2 infoRowLocals = composer.l();
            fh2 infoRowModifier = hv1.A(composer, baseModifier);
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.k0();
            }
            zf2.q(setMeasurePolicy, composer, infoRowPolicy);
            zf2.q(setLocals, composer, infoRowLocals);
            xk0.v(infoRowKey, composer, setKey, composer, applyKey);
            zf2.q(setModifier, composer, infoRowModifier);
            d24.b(wh2.q(2131689559, composer) + ": ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                  0, 0, 262142);
            // The value is a fixed resource string, the same id the writable branch below uses.
            d24.b(wh2.q(2131690004, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                  262142);
            composer.p(true);

            // row: label and whether the directory is writable
            tc3 accessRowPolicy = sc3.a(rowArrangement, rowAlignment, composer, 0);
            long accessRowKeyHash = composer.T;
            int accessRowKey = (int) (accessRowKeyHash ^ accessRowKeyHash >>> 32);
            oy2 accessRowLocals = composer.l();
            fh2 accessRowModifier = hv1.A(composer, baseModifier);
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.k0();
            }
            zf2.q(setMeasurePolicy, composer, accessRowPolicy);
            zf2.q(setLocals, composer, accessRowLocals);
            xk0.v(accessRowKey, composer, setKey, composer, applyKey);
            zf2.q(setModifier, composer, accessRowModifier);
            d24.b(wh2.q(2131689560, composer) + ": ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                  0, 0, 262142);
            // Writable directories pick group key -1728699024 with resource 2131690004, others
            // -1728697883 with 2131689795; ow0.L gets the pair with false, so each choice has its
            // own group key.
            int groupKey;
            int textRes;
            if (directory.getCanWrite()) {
               groupKey = -1728699024;
               textRes = 2131690004;
            } else {
               groupKey = -1728697883;
               textRes = 2131689795;
            }
            d24.b(ow0.L(composer, groupKey, textRes, composer, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                  0, 0, 262142);
            composer.p(true);

            // row: label and directory path
            tc3 pathRowPolicy = sc3.a(rowArrangement, rowAlignment, composer, 0);
            long pathRowKeyHash = composer.T;
            int pathRowKey = (int) (pathRowKeyHash ^ pathRowKeyHash >>> 32);
            oy2 pathRowLocals = composer.l();
            fh2 pathRowModifier = hv1.A(composer, baseModifier);
            composer.a0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.k0();
            }
            zf2.q(setMeasurePolicy, composer, pathRowPolicy);
            zf2.q(setLocals, composer, pathRowLocals);
            xk0.v(pathRowKey, composer, setKey, composer, applyKey);
            zf2.q(setModifier, composer, pathRowModifier);
            d24.b(wh2.q(2131689816, composer) + ": ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                  0, 0, 262142);
            d24.b(directory.getPath(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                  262142);
            // Two closes: the first ends the path row, the second ends the outer column opened at
            // the start of this case.
            composer.p(true);
            composer.p(true);
         } else {
            composer.R();
         }
         return unit;
      }
      case 22: {
         Directory directory = (Directory) first;
         xg1 action = (xg1) second;
         mi1 composer = (mi1) p1;
         hd2.g(directory, action, composer, fi2.z(49));
         return unit;
      }
      case 23: {
         String text = (String) second;
         // first holds the action and second the text here, the reverse of the order ep0.d takes
         // them in.
         xg1 action = (xg1) first;
         mi1 composer = (mi1) p1;
         ep0.d(text, action, composer, fi2.z(1));
         return unit;
      }
      case 24: {
         k81 viewModel = (k81) first;
         ArrayList list = (ArrayList) second;
         mi1 composer = (mi1) p1;
         int changed = (Integer) p2;
         if (composer.O(changed & 1, (changed & 3) != 2)) {
            // colors are rebuilt on every pass from p30.b and the w field read through
            // composer.j(nb0.a); they are not remembered.
            o30 colors = o30.a(p30.b(composer), 0L, ((lb0) composer.j(nb0.a)).w, 13);
            // The non-short-circuit | makes both composer.h calls run every time, so list is still
            // checked when viewModel already changed.
            boolean keysChanged = composer.h(viewModel) | composer.h(list);
            Object remembered = composer.L();
            if (keysChanged || remembered == empty) {
               remembered = new b81(viewModel, list, 1);
               composer.h0(remembered);
            }
            g10.h((xg1) remembered, null, false, null, colors, null, js4.l, composer, 805306368, 494);
         } else {
            composer.R();
         }
         return unit;
      }
      case 25: {
         zg1 callback = (zg1) first;
         hk2 textState = (hk2) second;
         mi1 composer = (mi1) p1;
         int changed = (Integer) p2;
         if (composer.O(changed & 1, (changed & 3) != 2)) {
            // Enabled only when the current text is non-empty; a null value throws
            // NullPointerException at length().
            boolean hasText = ((String) textState.getValue()).length() > 0;
            // Only callback is a key; textState is captured by dd1 but is no key.
            boolean keyChanged = composer.f(callback);
            Object remembered = composer.L();
            if (keyChanged || remembered == empty) {
               remembered = new dd1(callback, textState, 0);
               composer.h0(remembered);
            }
            g10.h((xg1) remembered, null, hasText, null, null, null, ht4.e, composer, 805306368, 506);
         } else {
            composer.R();
         }
         return unit;
      }
      case 26: {
         x83 target = (x83) first;
         qq3 tracker = (qq3) second;
         // Here p1 is an index and p2 any value; the branch acts on the runtime type of p2.
         int index = (Integer) p1;
         // gf0 values go to target.f.b and db3 values are left alone. qi1 and t73 values are first
         // recorded through sa0.W with tracker and index, then passed to target.e or have c()
         // called. Any other type is ignored.
         if (p2 instanceof gf0) {
            gf0 entry = (gf0) p2;
            target.f.b(entry);
         } else if (!(p2 instanceof db3)) {
            if (p2 instanceof qi1) {
               sa0.W(tracker, index, p2);
               target.e((qi1) p2);
            } else if (p2 instanceof t73) {
               sa0.W(tracker, index, p2);
               ((t73) p2).c();
            }
         }
         return unit;
      }
      case 27: {
         xk1 minCellSize = (xk1) first;
         wo arrangement = (wo) second;
         ot0 density = (ot0) p1;
         ri0 constraints = (ri0) p2;
         // An unbounded width, Integer.MAX_VALUE from ri0.h, is reported through ts1.a with the
         // grid message; the computation below reads the same ri0.h value.
         if (ri0.h(constraints.a) == Integer.MAX_VALUE) {
            ts1.a("LazyVerticalGrid's width should be bound by parent.");
         }
         int width = ri0.h(constraints.a);
         int spacing = density.L(arrangement.a());
         // Columns = (width + spacing) / (cell + spacing), at least 1. Example: width 1000,
         // spacing 10, cell 100 gives 1010 / 110 = 9 columns; available = 1000 - 8 * 10 = 920,
         // baseSize 102, remainder 2.
         int count = Math.max((width + spacing) / (density.L(minCellSize.a) + spacing), 1);
         int available = width - (count - 1) * spacing;
         int baseSize = available / count;
         int remainder = available % count;
         ArrayList<Integer> cellSizes = new ArrayList<>(count);
         for (int cell = 0; cell < count; cell++) {
            // The first remainder cells get one extra unit, so sizes sum to available exactly: 2 *
            // 103 + 7 * 102 = 920.
            cellSizes.add(Integer.valueOf((cell < remainder ? 1 : 0) + baseSize));
         }
         int size = cellSizes.size();
         int[] sizes = new int[size];
         int listSize = cellSizes.size();
         int target = 0;
         int source = 0;
         // Copies the boxed list into sizes in order; size and listSize are equal, so every slot
         // is filled.
         while (source < listSize) {
            Object item = cellSizes.get(source);
            source++;
            sizes[target] = ((Number) item).intValue();
            target++;
         }
         int[] positions = new int[size];
         // arrangement.j fills positions for these sizes across width in Ltr direction; dt4 then
         // carries both arrays.
         arrangement.j(density, width, sizes, oz1.Ltr, positions);
         return new dt4(20, sizes, positions, false);
      }
      case 28: {
         y22 itemProvider = (y22) first;
         x22 item = (x22) second;
         mi1 composer = (mi1) p1;
         int changed = (Integer) p2;
         if (composer.O(changed & 1, (changed & 3) != 2)) {
            z22 content = (z22) itemProvider.b.a();
            // item.c holds the last known index and item.a the key; the index is trusted only
            // while the key still sits there.
            int index = item.c;
            Object key = item.a;
            // the cached index is stale when the key moved; look it up again
            if (index >= content.a() || !content.b(index).equals(key)) {
               // content.e searches by key; -1 means not found and leaves the cached index
               // unchanged.
               index = content.e(key);
               if (index != -1) {
                  item.c = index;
               }
            }
            if (index != -1) {
               // Distinct group keys separate the found and not-found paths; the not-found group
               // is opened and closed with nothing inside.
               composer.W(-1664741271);
               fc2.f(content, itemProvider.a, index, item.a, composer, 0);
               composer.p(false);
            } else {
               composer.W(-1664505826);
               composer.p(false);
            }
            // The j1 callback is remembered per item and handed with the key to ev4.h on both
            // paths.
            boolean keyChanged = composer.h(item);
            Object remembered = composer.L();
            if (keyChanged || remembered == empty) {
               remembered = new j1(20, item);
               composer.h0(remembered);
            }
            ev4.h(key, (zg1) remembered, composer);
         } else {
            composer.R();
         }
         return unit;
      }
      default: {
         y22 itemProvider = (y22) first;
         a32 measurePolicy = (a32) second;
         gv3 scope = (gv3) p1;
         ri0 constraints = (ri0) p2;
         // Any kind outside 0 to 28 lands here: builds b32 from itemProvider and scope and returns
         // what measurePolicy.a gives for the constraints.
         return measurePolicy.a(new b32(itemProvider, scope), constraints.a);
      }
      }
   }
}
