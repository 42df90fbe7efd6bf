/*
 * Client screen for a ClockCircuitMenu that shows two digit-only fields, one for the on setting
 * and one for the off setting, and sends edits to the server. m_7856_ fills the fields from the
 * block entity's current values and attaches onFieldChange to both. Each change re-parses both
 * fields. For each setting whose parsed value differs from the block entity's value, it sends an
 * UpdateSettingMessage. m_7286_ draws the background at the same centred origin that m_7856_ uses,
 * and m_88315_ draws the fields after the inherited rendering.
 */
package io.github.garledor.redstoneextended.gui.screens;

import io.github.garledor.redstoneextended.gui.menus.ClockCircuitMenu;
import io.github.garledor.redstoneextended.network.NetworkManager;
import io.github.garledor.redstoneextended.network.UpdateSettingMessage;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ClockCircuitScreen extends AbstractContainerScreen<ClockCircuitMenu>
{
    public static final ResourceLocation BACKGROUND = new ResourceLocation("redstoneextended", "textures/gui/clock_circuit_gui.png");
    private EditBox onSettingField;
    private EditBox offSettingField;

    public ClockCircuitScreen(ClockCircuitMenu menu, Inventory playerInventory, Component title)
    {
        super(menu, playerInventory, title);
        // Panel size used for centring. The fields sit at y + 25 and y + 50 and are 12 tall, so
        // the lower field ends at y + 62, inside the 65-high panel. At 80 wide from x + 5 they end
        // at x + 85, inside the 125 width.
        this.f_97726_ = 125;
        this.f_97727_ = 65;
    }

    @Override
    protected void m_7856_()
    {
        super.m_7856_();
        // Centres the panel.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        this.onSettingField = this.createInputField(x + 5, y + 25, this.f_97732_.getBlockEntity().getOnSetting());
        // Attached only after createInputField has set the starting value, so filling in that
        // value does not pass through onFieldChange.
        this.onSettingField.m_94151_(this::onFieldChange);
        this.m_142416_(this.onSettingField);
        this.offSettingField = this.createInputField(x + 5, y + 50, this.f_97732_.getBlockEntity().getOffSetting());
        this.offSettingField.m_94151_(this::onFieldChange);
        this.m_142416_(this.offSettingField);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY)
    {
        // Uses the same centring as m_7856_ so the texture lines up with the fields. For example,
        // f_96543_ of 427 and f_97726_ of 125 give x = (427 - 125) / 2 = 151.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280398_(BACKGROUND, x, y, 0, 0.0F, 0.0F, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY)
    {
        guiGraphics.m_280430_(this.f_96547_, this.f_96539_, 4, 4, 4210752);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks)
    {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // Drawn after super so the fields appear over what the inherited rendering draws.
        this.onSettingField.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.offSettingField.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
    
    // Numeric-only text field, at most 10 characters
    private EditBox createInputField(int x, int y, int initialValue)
    {
        EditBox field = new EditBox(this.f_96547_, x, y, 80, 12, this.f_96539_);
        field.m_94199_(10);
        field.m_94144_(String.valueOf(initialValue));
        // Only strings of digits pass, so a minus sign or spaces cannot be typed; the empty string
        // passes, which is why parseField handles it.
        field.m_94153_(text -> text.matches("\\d*"));
        return field;
    }

    private void onFieldChange(String text)
    {
        int currentOnSetting = this.f_97732_.getBlockEntity().getOnSetting();
        int currentOffSetting = this.f_97732_.getBlockEntity().getOffSetting();

        // Both fields are re-read here, so one handler serves either field's change, and an
        // unparsable field falls back to the block entity's current value.
        int newOnSetting = this.parseField(this.onSettingField.m_94155_(), currentOnSetting);
        int newOffSetting = this.parseField(this.offSettingField.m_94155_(), currentOffSetting);

        // For example, with the on setting at 10 and the field reading 20, this sends 20 with the
        // block position and the keys "on_setting" and "clock_circuit". A field that parses to the
        // current value sends nothing.
        if(currentOnSetting != newOnSetting) NetworkManager.NETWORK.sendToServer(new UpdateSettingMessage(newOnSetting, this.f_97732_.getBlockEntity().m_58899_(), "on_setting", "clock_circuit"));
        if(currentOffSetting != newOffSetting) NetworkManager.NETWORK.sendToServer(new UpdateSettingMessage(newOffSetting, this.f_97732_.getBlockEntity().m_58899_(), "off_setting", "clock_circuit"));
    }

    private int parseField(String text, int defaultValue)
    {
        if (text.isEmpty()) 
        {
            return defaultValue;
        }
        // A 10-digit entry such as 9999999999 passes the filter and length limit but exceeds
        // Integer.MAX_VALUE. It throws here and falls back to defaultValue, so no message goes
        // out.
        try 
        {
            return Integer.parseInt(text);
        }
        catch(NumberFormatException e) 
        {
            return defaultValue;
        }
    }
}
